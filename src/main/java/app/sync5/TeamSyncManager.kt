/*
 * Wipes locally held team state when a bulk account sync shows that the account no longer belongs
 * to the team it has stored. onBulkAccountResponse is the only public entry point. It compares the
 * response's team id with the stored one and, on a mismatch or a missing team, runs three private
 * steps in a fixed order: refreshTeamCaches, then removeSharedItems for the database rows, then
 * clearTeamData for stored fields and preference keys. The class keeps no state of its own beyond
 * the collaborators passed to its constructor.
 */
package app.sync5

import androidx.core.content.edit
import app.connections.TeamDevicesRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.state.TeamPendingActionStore
import app.sync.AvatarCache
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import android.content.Context

/**
 * Default arguments are evaluated at each construction, so building an instance reads the current
 * ServiceContainer and ServiceLocator singletons. Only termiusStorage, teamPendingActionInteractor
 * and userAvatarDownloadAttemptTimestampRepository must be passed explicitly, and any adapter or
 * cache can be replaced by passing its parameter. The Suppress annotation silences the
 * static-analysis rule about the long constructor.
 */
@Suppress("LongParameterList")
class TeamSyncManager(
    private val termiusStorage: TermiusStorage,
    private val sshConfigDBAdapter: SshConfigDBAdapter = ServiceContainer.getInstance().sshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter = ServiceContainer.getInstance().telnetConfigDBAdapter,
    private val groupDBAdapter: GroupDBAdapter = ServiceContainer.getInstance().groupDBAdapter,
    private val hostDBAdapter: HostsDBAdapter = ServiceContainer.getInstance().hostDBAdapter,
    private val tagDBAdapter: TagDBAdapter = ServiceContainer.getInstance().tagDBAdapter,
    private val tagHostDBAdapter: TagHostDBAdapter = ServiceContainer.getInstance().tagHostDBAdapter,
    private val proxyDBAdapter: ProxyDBAdapter = ServiceContainer.getInstance().proxyDBAdapter,
    private val packageDBAdapter: SnippetPackageDBAdapter = ServiceContainer.getInstance().snippetPackageDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter = ServiceContainer.getInstance().snippetDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter = ServiceContainer.getInstance().identityDBAdapter,
    private val keyDBAdapter: SshKeyDBAdapter = ServiceContainer.getInstance().sshKeyDBAdapter,
    private val pfRuleDBAdapter: PFRulesDBAdapter = ServiceContainer.getInstance().pfRulesDBAdapter,
    private val knownHostsDBAdapter: KnownHostsDBAdapter = ServiceContainer.getInstance().knownHostsDBAdapter,
    private val chainHostsDBAdapter: ChainHostsDBAdapter = ServiceContainer.getInstance().chainHostsDBAdapter,
    private val sharedSshConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter = ServiceContainer.getInstance().sharedSshConfigIdentityDBAdapter,
    private val sharedTelnetConfigIdentityDBAdapter: SharedTelnetConfigIdentityDBAdapter = ServiceContainer.getInstance().sharedTelnetConfigIdentityDBAdapter,
    private val centrifugeClientInteractor: CentrifugeClientInteractor = ServiceLocator.instance.hostsInteractor,
    private val avatarsCacheRepository: AvatarCache = ServiceLocator.instance.dataCache,
    private val teamMembersOnlineCacheRepository: TeamMembersOnlineCacheRepository = ServiceLocator.instance.teamMembersCache,
    private val teamPendingActionInteractor: TeamPendingActionStore,
    private val userAvatarDownloadAttemptTimestampRepository: UserAvatarDownloadAttemptTimestampRepository,
    private val teamDevicesDaoRepository: TeamDevicesRepository = ServiceContainer.getInstance().teamDevicesRepository,
) {
    // Resets the team fields on TermiusStorage through chained setters, each given null, then
    // removes the team preference keys and clears the pending team action. It touches no database
    // table, since removeSharedItems handles those, and onBulkAccountResponse calls it last.
    private fun clearTeamData() {
        //reset team data
        termiusStorage.setTeamName(null)
            .setTeamRole(null)
            .setTeamPlan(null)
            .setTeamMembers(null)
            .setTeamInvitations(null)
            .setTeamKeys(null)

        //reset shared preferences
        with(termiusStorage.insensitiveKeyValueRepository) {
            // The androidx edit extension batches every removal into one editor and, with its
            // default commit=false, finishes with apply(), so the disk write is asynchronous and
            // no failure is reported back. Keys are matched by literal string, so a key renamed
            // where it is written would no longer be removed here.
            edit {
                remove("key_is_team_owner")
                remove("team_slots_count")
                remove("team_data_encryption_schema")
                remove("has_edit_shared_entities_permission")
                remove("key_is_team_require_two_factor_auth")
                remove("team_id")
                remove("team_owner_id")
                remove("key_account_has_team")
            }
        }
        // Passing null clears whatever pending team action the store holds, alongside the other
        // team fields reset above.
        teamPendingActionInteractor.setPendingAction(null)
    }

    // Declared suspend so it can be awaited inside onBulkAccountResponse's coroutine. The steps
    // run in sequence, and an exception from any one stops the rest and propagates out, so
    // removeSharedItems and clearTeamData would not run.
    private suspend fun refreshTeamCaches(context: Context) {
        //clearing team rooms
        centrifugeClientInteractor.clearTeamRooms()
        //cleaning user avatars timestamps
        userAvatarDownloadAttemptTimestampRepository.clear()
        //clearing avatars on disk
        avatarsCacheRepository.hasAvatarDirectory(context)
        //cleaning team members online
        teamMembersOnlineCacheRepository.clear()
        //clearing devices on disk
        teamDevicesDaoRepository.getAllDevices()
    }

    // Deletes every row flagged isShared from fourteen tables. It also deletes every row of the
    // shared SSH and telnet config identity tables, which are read without an isShared filter.
    private fun removeSharedItems() {
        // All lists are read before the first removal, so each reflects its table as it stood at
        // the start of this pass, and no deletion below changes which rows are selected. In the
        // fourteen filtered reads, an `as` cast throws ClassCastException if an adapter returns an
        // item of another model type, which aborts the method before any row is removed.
        val sharedSshConfigList =
            sshConfigDBAdapter.getItemList(null).map { it as SshRemoteConfigDBModel }.filter { it.isShared }
        val sharedTelnetConfigsList =
            telnetConfigDBAdapter.getItemList(null).map { it as TelnetRemoteConfigDBModel }.filter { it.isShared }
        val sharedGroupsList = groupDBAdapter.getItemList(null).map { it as GroupDBModel }.filter { it.isShared }
        val sharedHostsList = hostDBAdapter.getItemList(null).map { it as HostDBModel }.filter { it.isShared }
        val sharedTagsList = tagDBAdapter.getItemList(null).map { it as TagDBModel }.filter { it.isShared }
        val sharedTagsHostsList = tagHostDBAdapter.getItemList(null).map { it as TagHostDBModel }.filter { it.isShared }
        val sharedProxiesList = proxyDBAdapter.getItemList(null).map { it as ProxyDBModel }.filter { it.isShared }
        val sharedSnippetPackagesList =
            packageDBAdapter.getItemList(null).map { it as SnippetPackageDBModel }.filter { it.isShared }
        val sharedSnippetsList = snippetDBAdapter.getItemList(null).map { it as SnippetDBModel }.filter { it.isShared }
        val sharedIdentitiesList = identityDBAdapter.getItemList(null).map { it as IdentityDBModel }.filter { it.isShared }
        val sharedSSHKeysList = keyDBAdapter.getItemList(null).map { it as SshKeyDBModel }.filter { it.isShared }
        val sharedRulesList = pfRuleDBAdapter.getItemList(null).map { it as RuleDBModel }.filter { it.isShared }
        val sharedKnownHostList = knownHostsDBAdapter.getItemList(null).map { it as KnownHostsDBModel }.filter { it.isShared }
        val sharedChainHostsList = chainHostsDBAdapter.getItemList(null).map { it as ChainHostsDBModel }.filter { it.isShared }
        // Unlike the lists above, these two are not filtered on isShared, and their items are cast
        // only at removal time, further down.
        val sharedSshConfigIdentityList = sharedSshConfigIdentityDBAdapter.getItemList(null)
        val sharedTelnetConfigIdentityList = sharedTelnetConfigIdentityDBAdapter.getItemList(null)

        // Removal goes by local database id (idInDatabase), one call per row. For example, three
        // shared hosts lead to three removeItemByLocalId calls on hostDBAdapter. No transaction
        // wraps these loops, so an exception midway leaves earlier tables already stripped of
        // shared rows and later ones untouched.
        sharedSshConfigList.forEach { sshConfigDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedTelnetConfigsList.forEach { telnetConfigDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedGroupsList.forEach { groupDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedHostsList.forEach { hostDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedTagsList.forEach { tagDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedTagsHostsList.forEach { tagHostDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedProxiesList.forEach { proxyDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedSnippetPackagesList.forEach { packageDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedSnippetsList.forEach { snippetDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedIdentitiesList.forEach { identityDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedSSHKeysList.forEach { keyDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedRulesList.forEach { pfRuleDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedKnownHostList.forEach { knownHostsDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedChainHostsList.forEach { chainHostsDBAdapter.removeItemByLocalId(it.idInDatabase) }
        // Because this cast happens during removal, a ClassCastException here comes after all the
        // earlier tables have been cleaned, and it leaves both identity tables as they were.
        sharedSshConfigIdentityList.map { it as SharedSshConfigIdentityDBModel }.forEach { sharedSshConfigIdentityDBAdapter.removeItemByLocalId(it.idInDatabase) }
        sharedTelnetConfigIdentityList.map { it as SharedTelnetConfigIdentityDBModel }.forEach { sharedTelnetConfigIdentityDBAdapter.removeItemByLocalId(it.idInDatabase) }
    }

    // Runs the cleanup when the response has no team or its team id differs from the stored one.
    // For example, a stored teamId of 7 with a response team id of 9 triggers the full cleanup,
    // while a response id of 7 does nothing. A response without a team triggers the cleanup every
    // time, even if an earlier call already cleared everything. It must be called from a
    // coroutine.
    suspend fun onBulkAccountResponse(context: Context, response: BulkAccountResponse) {
        // Read once before any cleanup step, so the comparison uses the value held before
        // clearTeamData runs.
        val existingTeamId = termiusStorage.teamId
        //cleaning some team's caches when account has left the team
        if (response.team == null || response.team.id != existingTeamId) {

            //clearing caches
            refreshTeamCaches(context)

            //removing team data from local database (sshConfigs, hosts, identities etc ...)
            removeSharedItems()

            //removing team data and from shared preferences from the app
            clearTeamData()
        }
    }
}
