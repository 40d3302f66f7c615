/*
 * Builds the hosts screen's list state from database rows, then filters it by a text query.
 * loadHostsAndGroups reads hosts, groups, tags and tag links on the database dispatcher.
 * buildViewState picks the current group level and keeps the current vault's groups and
 * SSH-capable hosts. It counts nested hosts and flattens everything into header, group and host
 * items. applySearchQuery then narrows those built items by query words. Because of that, a search
 * only covers what buildViewState last placed in the state, never the full database.
 */
package app.hosts.search

import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HeaderItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupSorter
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.sync.HostPreloader
import app.vaultfilters.isTeamVault
import app.hosts.model.VaultKeyDbModel
import kotlinx.coroutines.CoroutineDispatcher
import app.connections.VaultRepository
import app.sync4.ConnectionLabels
import app.team.access.hasNoTeamAccess
import app.team.cache.GetTeamAccessStatusUseCase
import app.vault.sharing.VaultKeyAccessChecker
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The defaulted constructor parameters fall back to process-wide singletons. Tests or callers can
 * pass their own instances instead.
 */
class HostsSearchLoader(
    private val hostsDBAdapter: HostsDBAdapter,
    private val hostDBRepositoryOptimized: HostPreloader,
    private val groupDBAdapter: GroupDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val tagHostDBAdapter: TagHostDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val tagsHelper: ConnectionLabels = ConnectionLabels(),
    private val vaultsPermissionsHelper: VaultKeyAccessChecker = VaultKeyAccessChecker(
        VaultRepository.getInstance()
    ),
    private val sessionManager: SessionManager = SessionManager.getInstance(),
    private val getTeamAccessStatusUseCase: GetTeamAccessStatusUseCase
) {

    /**
     * Stores on each group the number of hosts in it and in all its subgroups, counted recursively
     * through countNestedHosts. This mutates the group models in place, so the caller's lists see
     * the new counts.
     */
    private fun updateNestedHostCounts(
        groups: MutableList<GroupDBModel>,
        hosts: MutableList<Host>
    ) {
        for (group in groups) {
            group.countAllNestedHosts = countNestedHosts(group, hosts, groups)
        }
    }

    /**
     * A null groupId selects groups whose parentGroupId is null, which are the top-level groups
     * shown at the root.
     */
    private fun filterChildGroups(
        groups: MutableList<GroupDBModel>,
        groupId: Long?
    ): MutableList<GroupDBModel> {
        return groups.filter { groupId == it.parentGroupId }.toMutableList()
    }

    /**
     * Flattens groups and hosts into one display list with groups first. A section header is added
     * only when its section has at least one entry.
     */
    private fun buildListItems(
        filteredHosts: MutableList<Host>,
        groups: MutableList<GroupDBModel>
    ): MutableList<HostContainer> {

        val listItems = mutableListOf<HostContainer>()

        val groupsHeader = HeaderItem(TermiusApplication.getAppContext().getString(R.string.section_header_groups))
        val groupItems = mutableListOf<GroupItem>()
        for (group in groups) {
            groupItems.add(GroupItem(group))
        }
        if (groupItems.isNotEmpty()) {
            listItems.add(groupsHeader)
            listItems.addAll(groupItems)
        }

        // The header is added before the first host and then set to null, so it appears once. An
        // empty host list adds no header.
        var hostsHeader: HeaderItem? = HeaderItem(TermiusApplication.getAppContext().getString(R.string.section_header_hosts))
        val activeTerminalConnectionHolders = sessionManager.activeTerminalConnection
        for (host in filteredHosts) {
            if (hostsHeader != null) listItems.add(hostsHeader)
            hostsHeader = null
            // Despite its name, this holds the matching holders rather than a count. Its size
            // becomes the host's open-connection count.
            val openConnectionCount = activeTerminalConnectionHolders
                .filter { it.hostId == host.id }
            // A holder whose session is missing or not connected counts as disconnected
            val hasDisconnectedConnection = openConnectionCount.any {
                val connectionHolder = sessionManager.getTerminalConnectionHolder(it.id.toInt())
                connectionHolder != null && connectionHolder.session?.isConnected != true
            }
            // A host with several sessions can have both flags true, for example one live session
            // and one dropped session.
            val hasConnectedConnection = openConnectionCount.any {
                val connectionHolder = sessionManager.getTerminalConnectionHolder(it.id.toInt())
                connectionHolder?.session?.isConnected == true
            }
            listItems.add(HostItem(host, openConnectionCount.size, hasDisconnectedConnection, hasConnectedConnection))
        }
        return listItems
    }

    /**
     * Keeps hosts whose group id is in groupIds. An empty list means no group restriction, so a
     * copy of every host is returned. When a restriction applies, hosts with no group are dropped.
     */
    private fun filterHostsByGroupIds(
        hosts: MutableList<Host>,
        groupIds: MutableList<Long>
    ): MutableList<Host> {
        if (groupIds.isEmpty()) return hosts.toMutableList()

        val newFilterHosts = ArrayList<Host>(hosts.size)
        for (host in hosts) {
            val hostGroup = host.group ?: continue
            for (groupId in groupIds) {
                if (groupId == hostGroup.idInDatabase) {
                    newFilterHosts.add(host)
                }
            }
        }
        return newFilterHosts
    }

    /**
     * Walks the group tree breadth-first, using saveIds as a queue, and returns the root and all
     * its descendants. Example: with groups 2 and 3 under 1, and 4 under 2, root 1 yields [1, 2,
     * 3, 4].
     */
    private fun collectDescendantGroupIds(
        allGroups: MutableList<GroupDBModel>,
        rootGroupId: Long
    ): MutableList<Long> {
        val resultGroupIds = mutableListOf<Long>()
        val saveIds = mutableListOf<Long>()
        saveIds.add(rootGroupId)
        while (saveIds.isNotEmpty()) {
            val curItem = saveIds.firstOrNull()
            if (curItem != null) {
                resultGroupIds.add(curItem)
                saveIds.removeAt(0)
                for (group in allGroups) {
                    if (curItem == group.parentGroupId) {
                        saveIds.add(group.idInDatabase)
                    }
                }
            }
        }
        return resultGroupIds
    }

    /**
     * Every query word must appear in the lowercased title. The words arrive already lowercased
     * from collectSearchResults.
     */
    private fun groupMatchesQuery(groupItem: GroupItem, queryWords: Array<String>): Boolean {
        for (word in queryWords) {
            val title = groupItem.group.title.lowercase()
            if (!title.contains(word)) {
                return false
            }
        }
        return true
    }

    /**
     * Every query word must be found in at least one of three places: the host's styled tag label
     * text, its host address, or its alias. A null alias simply cannot match. Example: "web prod"
     * matches a host whose address contains "web" and whose label contains "prod".
     */
    private fun hostMatchesQuery(
        hostItem: HostItem,
        tagHosts: List<TagHostDBModel>,
        tags: List<TagDBModel>,
        queryWords: Array<String>
    ): Boolean {
        val host = hostItem.connection
        val string = tagsHelper.getStyledLabel(host, tagHosts, tags, *queryWords).toString()
        val alias = host.alias
        for (word in queryWords) {
            if (!string.lowercase().contains(word) &&
                !host.host.lowercase().contains(word) &&
                (alias == null || !alias.lowercase().contains(word))) {
                return false
            }
        }
        return true
    }

    /**
     * An empty word list returns all items unchanged. Otherwise the incoming HeaderItems are
     * dropped, since the when branch ignores them. A fresh "Hosts" or "Groups" header is inserted
     * just before the first match of each kind. Output order follows the input order, so groups
     * still come before hosts.
     */
    private suspend fun filterItemsByQuery(
        items: List<HostContainer>,
        queryWords: List<String>,
        tagHosts: List<TagHostDBModel>,
        tags: List<TagDBModel>
    ): MutableList<HostContainer> {
        val filteredList = mutableListOf<HostContainer>()
        if (queryWords.isEmpty()) {
            filteredList.addAll(items)
            return filteredList
        }

        val wordsArray = queryWords.toTypedArray()
        var hostsHeaderAdded = false
        var groupsHeaderAdded = false
        for (hostContainer in items) {
            when (hostContainer) {
                is HostItem -> {
                    // An item equal to one already kept is not added a second time.
                    if (hostMatchesQuery(hostContainer, tagHosts, tags, wordsArray) && !filteredList.contains(hostContainer)) {
                        if (!hostsHeaderAdded) {
                            filteredList.add(HeaderItem("Hosts"))
                            hostsHeaderAdded = true
                        }
                        filteredList.add(hostContainer)
                    }
                }
                is GroupItem -> {
                    if (groupMatchesQuery(hostContainer, wordsArray) && !filteredList.contains(hostContainer)) {
                        if (!groupsHeaderAdded) {
                            filteredList.add(HeaderItem("Groups"))
                            groupsHeaderAdded = true
                        }
                        filteredList.add(hostContainer)
                    }
                }
            }
        }
        return filteredList
    }

    /**
     * A null group id returns an empty list. buildViewState passes that to filterHostsByGroupIds,
     * which then applies no group restriction at the root.
     */
    private fun collectDescendantIds(
        groups: MutableList<GroupDBModel>,
        currentGroupId: Long?
    ): MutableList<Long> {
        val willLineWithHostsId = mutableListOf<Long>()
        if (currentGroupId != null) {
            val groupIds = collectDescendantGroupIds(groups, currentGroupId)
            willLineWithHostsId.addAll(groupIds)
        }
        return willLineWithHostsId
    }

    /**
     * Counts hosts directly in parent, then adds each child's total recursively. Example: group A
     * holds 2 hosts, and its child B holds 3, so A gets 5 and B gets 3.
     */
    private fun countNestedHosts(
        parent: GroupDBModel,
        filteredHosts: MutableList<Host>,
        groups: MutableList<GroupDBModel>
    ): Int {
        var count = 0
        for (host in filteredHosts) {
            if (host.group?.idInDatabase == parent.idInDatabase) {
                count++
            }
        }
        val children = groups.filter { it.parentGroupId == parent.idInDatabase }
        for (child in children) {
            count += countNestedHosts(child, filteredHosts, groups)
        }
        return count
    }

    /**
     * Returns the group to open, or null for the root level. A selected id counts only if a group
     * with that id exists in the given list.
     */
    private suspend fun resolveActiveGroupId(
        selectedGroupId: Long?,
        groups: MutableList<GroupDBModel>,
        vaults: List<VaultKeyDbModel>
    ): Long? {
        // With a single team vault, blocked team access falls back to the root level
        if (vaults.size == 1 && vaults.first().isTeamVault()) {
            // This check runs only for exactly one team vault. With several vaults, or with a
            // non-team vault, access status is never queried.
            val status = getTeamAccessStatusUseCase.execute()
            if (hasNoTeamAccess(status)) {
                return null
            }
        }

        return if (selectedGroupId != null && groups.any { it.idInDatabase == selectedGroupId }) {
            selectedGroupId
        } else {
            null
        }
    }

    private suspend fun collectSearchResults(
        items: List<HostContainer>,
        query: String,
        tagHosts: List<TagHostDBModel>,
        tags: MutableList<TagDBModel>
    ): MutableList<HostContainer> {
        // Lowercasing with the English locale keeps the query's case folding independent of the
        // device locale. Example: the query "  Web  Prod " becomes the words ["web", "prod"].
        val trimmedQuery = query.lowercase(Locale.ENGLISH).trim()
        val queryWords = if (trimmedQuery.isEmpty()) {
            emptyList()
        } else {
            trimmedQuery.split(Regex("\\s+"))
        }
        return filterItemsByQuery(items, queryWords, tagHosts, tags)
    }

    /**
     * Runs the reads on dbDispatcher and keeps only rows not marked deleted. Host rows are
     * converted to Host models through the preloader.
     */
    suspend fun loadHostsAndGroups(): HostsScreenRepository.HostScreenDbItems =
        withContext(dbDispatcher) {
            HostsScreenRepository.HostScreenDbItems(
                hostDBRepositoryOptimized.convertHosts(hostsDBAdapter.itemListWhichNotDeleted).toMutableList(),
                groupDBAdapter.itemListWhichNotDeleted,
                tagDBAdapter.itemListWhichNotDeleted,
                tagHostDBAdapter.itemListWhichNotDeleted
            )
        }

    /**
     * Groups are limited to the current vault's children of the active level. Hosts are limited to
     * the current vault and to the active group or any of its descendants. At the root, every
     * vault host is kept. Only ssh and both_ssh_telnet hosts remain after that.
     */
    suspend fun buildViewState(
        dbItems: HostsScreenRepository.HostScreenDbItems,
        newGroupId: Long?,
        currentVaultKeyId: VaultKeyId,
        sharedVaults: List<VaultKeyDbModel>,
        query: String
    ): HostsScreenViewModel.HostsScreenState {
        val allHosts = dbItems.allHosts
        val allGroups = dbItems.allGroups
        val tags = dbItems.tags
        val tagHosts = dbItems.tagHosts

        val activeGroupId = resolveActiveGroupId(newGroupId, allGroups, sharedVaults)
        val vaultGroups = allGroups.filter { it.vaultKeyId == currentVaultKeyId }.toMutableList()
        val filteredGroups = filterChildGroups(vaultGroups, activeGroupId)
        HostGroupSorter.sortGroups(filteredGroups, query)

        val vaultHosts = allHosts.filter { it.vaultKeyId == currentVaultKeyId }.toMutableList()
        // Descendants are collected from all groups, not only the vault's groups. The hosts were
        // already filtered by vault, so ids from other vaults match no host here.
        val collectedGroupIds = collectDescendantIds(allGroups, activeGroupId)
        val groupFilteredHosts = filterHostsByGroupIds(vaultHosts, collectedGroupIds)
        val filteredHosts = groupFilteredHosts.filter { host ->
            host.type == ConnectionType.ssh || host.type == ConnectionType.both_ssh_telnet
        }.toMutableList()
        HostGroupSorter.sortHosts(filteredHosts, query)
        // The vault's groups, not the shown level's, so each shown group's count reaches its subgroups.
        updateNestedHostCounts(vaultGroups, filteredHosts)

        val displayItems = buildListItems(filteredHosts, filteredGroups)

        // isRootGroupAvailable is null at the root. Otherwise it comes from the vault access check
        // for the active group's vault.
        val activeGroups = allGroups.filter { it.idInDatabase == activeGroupId }
        val isRootGroupAvailable = if (activeGroups.isNotEmpty()) {
            vaultsPermissionsHelper.checkVaultAccess(activeGroups.first().vaultKeyId)
        } else {
            null
        }
        val isShared = activeGroupId != null && activeGroups.any { it.isShared }

        // searchValue is reset to an empty string, so a rebuilt state starts unfiltered. The full
        // database lists are carried along so later searches can reach the tags.
        return HostsScreenViewModel.HostsScreenState(
            items = displayItems,
            searchValue = "",
            selectedGroupId = activeGroupId,
            isRootGroupAvailable = isRootGroupAvailable,
            isShared = isShared,
            allHosts = allHosts,
            groups = allGroups,
            tags = tags,
            tagHosts = tagHosts
        )
    }

    /**
     * Filters only the items already in the state and records the raw query. The unfiltered lists
     * and the selected group are copied over unchanged.
     */
    suspend fun applySearchQuery(
        state: HostsScreenViewModel.HostsScreenState,
        query: String
    ): HostsScreenViewModel.HostsScreenState {
        val searchList = collectSearchResults(
            items = state.items,
            query = query,
            tagHosts = state.tagHosts,
            tags = state.tags
        )
        return state.copy(items = searchList, searchValue = query)
    }
}
