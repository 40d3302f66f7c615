/*
 * Rebuilds a saved host, with its group, connection settings, credentials, keys, proxy and startup
 * snippet, from separate database rows into one Host object. getHostById loads the host row and
 * checks whether it points to a local config; if so it builds a local-shell host, otherwise it
 * builds a remote host from its SSH and Telnet configs. Each small lookup helper takes a nullable
 * id or parent model and returns null without querying when that input is null, so missing links
 * fall through as absent parts rather than errors. Only getHostsNotDeleted switches threads; every
 * other method runs its adapter calls on the caller's thread.
 */
package app.sync

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one adapter per table it reads and keeps no other state, so repeated calls for the same id
 * query the database again each time.
 */
class HostMapper2(
    private val hostsAdapter: HostsDBAdapter,
    private val groupAdapter: GroupDBAdapter,
    private val localConfigAdapter: LocalConfigDBAdapter,
    private val sshConfigAdapter: SshConfigDBAdapter,
    private val sshConfigIdentityAdapter: SshConfigIdentityDBAdapter,
    private val telnetConfigAdapter: TelnetConfigDBAdapter,
    private val telnetConfigIdentityAdapter: TelnetConfigIdentityDBAdapter,
    private val identityAdapter: IdentityDBAdapter,
    private val sshKeyAdapter: SshKeyDBAdapter,
    private val proxyAdapter: ProxyDBAdapter,
    private val snippetAdapter: SnippetDBAdapter,
    private val sharedSshConfigIdentityAdapter: SharedSshConfigIdentityDBAdapter,
    private val sharedTelnetConfigIdentityAdapter: SharedTelnetConfigIdentityDBAdapter,
) {

    /**
     * Returns null when the id is null or no host row matches. A host whose local config row
     * exists becomes a local host with no SSH or Telnet properties; any other host becomes a
     * remote host, which may itself be null if building its properties fails. For example, a host
     * row with localConfigId 5 pointing to an existing row takes the local branch even if it also
     * has an SSH config id.
     */
    fun getHostById(localId: Long?): Host? {
        val host = getHostModelById(localId) ?: return null
        val group = getGroupModelById(host.groupId)
        val local = getLocalConfigModelById(host.localConfigId)
        // The snippet lookup runs before the branch but yields null for remote hosts, because a
        // null local config short-circuits it.
        val snippet = getStartupSnippetForLocal(local)

        return if (local != null) {
            buildLocalHost(host, group, local, snippet)
        } else {
            buildRemoteHost(host, group)
        }
    }

    /** The saved host [localId] as the connection its editor opens; null when no row. */
    fun getConnectionById(localId: Long): Connection? = getHostById(localId)

    /**
     * Runs the adapter query on the IO dispatcher, so callers must be in a coroutine.
     */
    suspend fun getHostsNotDeleted() = withContext(Dispatchers.IO) {
        hostsAdapter.itemListWhichNotDeleted
    }

    /**
     * Same null-guard pattern as the other by-id helpers below: a null id skips the query and
     * yields null.
     */
    private fun getHostModelById(localId: Long?): HostDBModel? {
        return if (localId != null) {
            hostsAdapter.getItemByLocalId(localId)
        } else {
            null
        }
    }

    private fun getGroupModelById(localId: Long?): GroupDBModel? {
        return if (localId != null) {
            groupAdapter.getItemByLocalId(localId)
        } else {
            null
        }
    }

    private fun getLocalConfigModelById(localId: Long?): LocalConfigDBModel? {
        return if (localId != null) {
            localConfigAdapter.getItemByLocalId(localId)
        } else {
            null
        }
    }

    private fun getSshConfigModelById(localId: Long?): SshRemoteConfigDBModel? {
        return if (localId != null) {
            sshConfigAdapter.getItemByLocalId(localId)
        } else {
            null
        }
    }

    /**
     * Resolves the identity in two steps: the link row is found by the config's idInDatabase, then
     * the identity is loaded by the link's identityId. A missing link row or missing identity row
     * both give null.
     */
    private fun getSshConfigIdentity(
        remoteConfig: SshRemoteConfigDBModel?
    ): IdentityDBModel? {
        if (remoteConfig == null) return null

        val identity = sshConfigIdentityAdapter.findItemBySshConfigId(remoteConfig.idInDatabase)
        return identity?.let {
            identityAdapter.getItemByLocalId(identity.identityId)
        }
    }

    /**
     * The proxy id is converted with toLong before lookup; a config without a proxy id gives null.
     */
    private fun getProxyModel(remoteConfig: SshRemoteConfigDBModel?): ProxyDBModel? {
        return if (remoteConfig?.proxyId != null) {
            proxyAdapter.getItemByLocalId(remoteConfig.proxyId.toLong())
        } else {
            null
        }
    }

    /**
     * Used only for the proxy's own login, separate from the host's SSH identity.
     */
    private fun getProxyIdentity(proxy: ProxyDBModel?): IdentityDBModel? {
        return if (proxy?.identityId != null) {
            identityAdapter.getItemByLocalId(proxy.identityId.toLong())
        } else {
            null
        }
    }

    private fun getStartupSnippetForSsh(remoteConfig: SshRemoteConfigDBModel?): SnippetDBModel? {
        return if (remoteConfig?.startupSnippetId != null) {
            snippetAdapter.getItemByLocalId(remoteConfig.startupSnippetId.toLong())
        } else {
            null
        }
    }

    private fun getStartupSnippetForLocal(local: LocalConfigDBModel?): SnippetDBModel? {
        return if (local?.startupSnippetId != null) {
            snippetAdapter.getItemByLocalId(local.startupSnippetId.toLong())
        } else {
            null
        }
    }

    private fun getTelnetConfigModelById(localId: Long?): TelnetRemoteConfigDBModel? {
        return if (localId != null) {
            telnetConfigAdapter.getItemByLocalId(localId)
        } else {
            null
        }
    }

    /**
     * Mirrors the SSH identity lookup, going through the Telnet link table instead.
     */
    private fun getTelnetIdentity(remoteConfig: TelnetRemoteConfigDBModel?): IdentityDBModel? {
        if (remoteConfig == null) return null

        val identity = telnetConfigIdentityAdapter.findItemByTelnetConfigId(remoteConfig.idInDatabase)
        return identity?.let {
            identityAdapter.getItemByLocalId(identity.identityId)
        }
    }

    /**
     * Reads the shared link table instead of the host's own link table; used only when the host is
     * in the sharing credentials mode.
     */
    private fun getSharedSshIdentity(sshRemoteConfigDBModel: SshRemoteConfigDBModel?): IdentityDBModel? {
        if (sshRemoteConfigDBModel == null) return null

        val sharingIdentity =
            sharedSshConfigIdentityAdapter.findItemBySharedSshConfigId(sshRemoteConfigDBModel.idInDatabase)

        return sharingIdentity?.let {
            identityAdapter.getItemByLocalId(it.identityId)
        }
    }

    private fun getSharedTelnetIdentity(telnetConfigDBModel: TelnetRemoteConfigDBModel?): IdentityDBModel? {
        if (telnetConfigDBModel == null) return null

        val sharingIdentity =
            sharedTelnetConfigIdentityAdapter.findItemBySharedTelnetConfigId(telnetConfigDBModel.idInDatabase)

        return sharingIdentity?.let {
            identityAdapter.getItemByLocalId(it.identityId)
        }
    }

    /**
     * Looked up first so that, in buildRemoteHost, an identity with both a biometric key id and a
     * regular key id uses the biometric key.
     */
    private fun findBiometricSshKey(identity: IdentityDBModel?): SshKeyDBModel? {
        val biometricKeyId = identity?.biometricKeyId ?: return null
        return sshKeyAdapter.getItemByLocalId(biometricKeyId)
    }

    private fun getSshKeyForIdentity(identity: IdentityDBModel?): SshKeyDBModel? {
        val sshKeyId = identity?.sshKeyId ?: return null
        return sshKeyAdapter.getItemByLocalId(sshKeyId)
    }

    /**
     * Argument order follows SnippetItem's constructor; used for both SSH and local startup
     * snippets.
     */
    private fun SnippetDBModel.toModel(): SnippetItem = SnippetItem(
        title,
        expression,
        idInDatabase,
        packageId,
        scriptStructure,
        idOnServer,
        vaultKeyId
    )

    /**
     * Returns null when either property building or Host construction throws
     * IllegalArgumentException, and the caller receives that null unchanged.
     */
    private fun buildRemoteHost(
        host: HostDBModel,
        group: GroupDBModel?
    ): Host? {
        val sshRemoteConfigDBModel = getSshConfigModelById(host.sshConfigId)
        // These are var because sharing mode may overwrite them; the host's own identities are
        // still looked up first and then discarded in that mode.
        var sshIdentity = getSshConfigIdentity(sshRemoteConfigDBModel)
        val telnetConfigDBModel = getTelnetConfigModelById(host.telnetConfigId)
        var telnetIdentity = getTelnetIdentity(telnetConfigDBModel)
        val credentialsMode = host.credentialsMode
        // Shared credentials replace the host's own identities
        if ("credentials_sharing" == credentialsMode) {
            sshIdentity = getSharedSshIdentity(sshRemoteConfigDBModel)
            telnetIdentity = getSharedTelnetIdentity(telnetConfigDBModel)
        }

        // Key selection runs after the sharing override, so the key always belongs to whichever
        // identity is finally used. Example: identity with biometricKeyId 7 and sshKeyId 3 gives
        // key 7; with no shared identity in sharing mode, no key is chosen at all.
        val biometricSshKey = findBiometricSshKey(sshIdentity)
        val sshKey = biometricSshKey ?: getSshKeyForIdentity(sshIdentity)
        val proxyModel = getProxyModel(sshRemoteConfigDBModel)
        val proxyIdentity = getProxyIdentity(proxyModel)
        val startupSnippet = getStartupSnippetForSsh(sshRemoteConfigDBModel)

        // ProxyType.valueOf throws IllegalArgumentException for a type string matching no
        // constant. That exception is caught here, so the host resolves to null
        // instead of reaching the caller.
        val sshProperties = try {
            buildSshProperties(
                sshRemoteConfigDBModel,
                sshIdentity,
                sshKey,
                proxyModel,
                proxyIdentity,
                startupSnippet
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
        // Telnet properties get no key, proxy or snippet, only the Telnet identity.
        val telnetProperties = buildTelnetProperties(telnetConfigDBModel, telnetIdentity)
        try {
            // Passes null for the local properties slot, since a remote host has only SSH and
            // Telnet settings.
            val result = Host(
                host.idInDatabase,
                host.idOnServer,
                host.address,
                host.title,
                sshProperties,
                telnetProperties,
                null,
                group,
                host.osModelType,
                host.updatedAtTime,
                host.recentConnectionDate,
                host.interactionDate,
                host.useCounter,
                host.backspaceType,
                host.vaultKeyId
            )
            // Sharing flag and credentials mode are set after construction rather than through the
            // constructor, so both are copied from the host row here.
            result.isShared = host.isShared
            result.credentialsMode = credentialsMode
            return result
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Not wrapped in a try, so any exception from LocalProperties or Host construction reaches
     * getHostById's caller.
     */
    private fun buildLocalHost(
        host: HostDBModel,
        group: GroupDBModel?,
        local: LocalConfigDBModel,
        snippet: SnippetDBModel?
    ): Host {
        // Shell arguments are joined with single spaces; for example a list of "-l" and "-i"
        // becomes "-l -i", and a null list becomes an empty string.
        val localProperties = LocalProperties(
            local.id,
            local.colorScheme,
            null,
            local.charset,
            snippet?.toModel(),
            local.localShellPath,
            local.localShellArgc?.joinToString(" ").orEmpty()
        )

        // Passes null for both SSH and Telnet properties, and uses VaultKeyId.createDefault()
        // rather than the host row's vaultKeyId.
        return Host(
            host.idInDatabase,
            host.idOnServer,
            host.address,
            host.title,
            null,
            null,
            localProperties,
            group,
            host.osModelType,
            host.updatedAtTime,
            host.recentConnectionDate,
            host.interactionDate,
            host.useCounter,
            host.backspaceType,
            VaultKeyId.createDefault()
        )
    }

    /**
     * Returns null when there is no SSH config row, even if an identity, key or proxy was found,
     * so those are dropped in that case.
     */
    private fun buildSshProperties(
        sshRemoteConfigDBModel: SshRemoteConfigDBModel?,
        identityFromDb: IdentityDBModel?,
        sshKey: SshKeyDBModel?,
        proxyDBModel: ProxyDBModel?,
        proxyIdentityDBModel: IdentityDBModel?,
        startupSnippetDBModel: SnippetDBModel?,
    ): SshProperties? {
        if (sshRemoteConfigDBModel == null) return null

        // Only the host identity carries the chosen SSH key; a null identity yields null here and
        // the key is discarded.
        val identity = identityFromDb?.let {
            Identity(
                it.title,
                it.username,
                it.password,
                sshKey,
                it.idInDatabase,
                it.isVisible,
                it.vaultKeyId,
                it.melsaLiaMode
            )
        }

        // The proxy identity is built with no key and is attached only when a proxy row exists.
        val proxyIdentity = proxyIdentityDBModel?.let {
            Identity(
                it.title,
                it.username,
                it.password,
                null,
                it.idInDatabase,
                it.isVisible,
                it.vaultKeyId,
                it.melsaLiaMode
            )
        }
        // A missing proxy row gives a null proxy, and ProxyType.valueOf is then never called.
        val proxy = proxyDBModel?.let {
            Proxy(
                it.idInDatabase,
                ProxyType.valueOf(it.type),
                it.host,
                it.port,
                proxyIdentity
            )
        }
        return SshProperties(
            sshRemoteConfigDBModel.port,
            sshRemoteConfigDBModel.colorScheme,
            null,
            sshRemoteConfigDBModel.charset,
            identity,
            sshRemoteConfigDBModel.idInDatabase,
            startupSnippetDBModel?.toModel(),
            proxy,
            sshRemoteConfigDBModel.isUseMosh,
            sshRemoteConfigDBModel.moshServerCommand,
            sshRemoteConfigDBModel.environmentVariables,
            sshRemoteConfigDBModel.isUseAgentForwarding
        )
    }

    /**
     * Returns null when there is no Telnet config row; the identity is then dropped as well.
     */
    private fun buildTelnetProperties(
        telnetRemoteConfigDBModel: TelnetRemoteConfigDBModel?,
        identityFromDb: IdentityDBModel?,
    ): TelnetProperties? {
        if (telnetRemoteConfigDBModel == null) return null

        val identity = identityFromDb?.let {
            // Telnet identities are built without a key, unlike the SSH identity.
            Identity(
                it.title,
                it.username,
                it.password,
                null,
                it.idInDatabase,
                it.isVisible,
                it.vaultKeyId,
                it.melsaLiaMode
            )
        }
        // Argument order differs from SshProperties: the port comes after the charset here, before
        // it there.
        return TelnetProperties(
            telnetRemoteConfigDBModel.idInDatabase,
            telnetRemoteConfigDBModel.colorScheme,
            null,
            telnetRemoteConfigDBModel.charset,
            telnetRemoteConfigDBModel.port,
            identity
        )
    }
}
