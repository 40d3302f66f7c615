/*
 * Turns a batch of host rows into Host objects by loading every related record the hosts reference
 * with a fixed number of adapter reads, instead of one lookup per host. convertHosts calls
 * preloadData, which follows the references in order: host rows give group, local, SSH and Telnet
 * config IDs; configs give proxy and snippet IDs and their identity links; identities give SSH key
 * IDs; proxies add more identity IDs. Each load helper reads the full non-deleted list from one
 * adapter and keeps only the requested IDs. The resulting maps are bundled into PreloadedData and
 * handed to HostMapper for each host, and nothing is cached between calls, so each convertHosts
 * call reloads everything.
 */
package app.sync

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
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
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.models.Host
import app.connections.HostInteractionRepository
import app.hosts.model.HostInteractionDbModel
import app.di.ServiceContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Every dependency defaults to a shared instance from ServiceContainer or
 * HostInteractionRepository, so a no-argument construction uses the app-wide adapters while tests
 * can pass their own.
 */
class HostPreloader(
    private val convertHostUseCase: HostMapper = HostMapper(),
    private val hostInteractionRepository: HostInteractionRepository = HostInteractionRepository.getInstance(),
    // DB Adapters
    private val groupAdapter: GroupDBAdapter = ServiceContainer.instance.groupDBAdapter,
    private val localConfigAdapter: LocalConfigDBAdapter = ServiceContainer.instance.localConfigDBAdapter,
    private val sshConfigAdapter: SshConfigDBAdapter = ServiceContainer.instance.sshConfigDBAdapter,
    private val telnetConfigAdapter: TelnetConfigDBAdapter = ServiceContainer.instance.telnetConfigDBAdapter,
    private val identityAdapter: IdentityDBAdapter = ServiceContainer.instance.identityDBAdapter,
    private val sshKeyAdapter: SshKeyDBAdapter = ServiceContainer.instance.sshKeyDBAdapter,
    private val proxyAdapter: ProxyDBAdapter = ServiceContainer.instance.proxyDBAdapter,
    private val snippetAdapter: SnippetDBAdapter = ServiceContainer.instance.snippetDBAdapter,
    private val sshConfigIdentityAdapter: SshConfigIdentityDBAdapter =
        ServiceContainer.instance.sshConfigIdentityDBAdapter,
    private val telnetConfigIdentityAdapter: TelnetConfigIdentityDBAdapter =
        ServiceContainer.instance.telnetConfigIdentityDBAdapter,
    // Shared credentials
    private val sharedSshConfigIdentityAdapter: SharedSshConfigIdentityDBAdapter =
        ServiceContainer.instance.sharedSshConfigIdentityDBAdapter,
    private val sharedTelnetConfigIdentityAdapter: SharedTelnetConfigIdentityDBAdapter =
        ServiceContainer.instance.sharedTelnetConfigIdentityDBAdapter,
) {
    // Lookup tables handed to mapHost. Most maps are keyed by the record's database ID; the four
    // config-identity maps are keyed by the SSH or Telnet config ID they belong to, and
    // hostInteractions is keyed by the host's idOnServer, holding lastInteractedAt or null when no
    // interaction was found.
    data class PreloadedData(
        val groups: Map<Long, GroupDBModel>,
        val localConfigs: Map<Long, LocalConfigDBModel>,
        val sshConfigs: Map<Long, SshRemoteConfigDBModel>,
        val telnetConfigs: Map<Long, TelnetRemoteConfigDBModel>,
        val identities: Map<Long, IdentityDBModel>,
        val sshKeys: Map<Long, SshKeyDBModel>,
        val proxies: Map<Long, ProxyDBModel>,
        val snippets: Map<Long, SnippetDBModel>,
        val sshConfigIdentities: Map<Long, SshConfigIdentityDBModel>,
        val telnetConfigIdentities: Map<Long, TelnetConfigIdentityDBModel>,
        val sharedSshConfigIdentities: Map<Long, SharedSshConfigIdentityDBModel>,
        val sharedTelnetConfigIdentities: Map<Long, SharedTelnetConfigIdentityDBModel>,
        val hostInteractions: Map<Long, String?>,
    )

    // Konwertuj listę hostów bez N+1 queries
    fun convertHosts(hostDBModels: List<HostDBModel>): List<Host> {
        /**
         * An empty list returns before preloadData, so no adapter or repository is touched.
         */
        if (hostDBModels.isEmpty()) return emptyList()

        /**
         * Preloading happens once per call, and the same PreloadedData is shared by every host in
         * the list.
         */
        val preloadedData = preloadData(hostDBModels)

        /**
         * mapNotNull drops any host for which mapHost returns null, so the result can be shorter
         * than the input, with the remaining hosts kept in order.
         */
        return hostDBModels.mapNotNull {
            convertHostUseCase.mapHost(it, preloadedData)
        }
    }

    // Pobierz wszystkie potrzebne dane w batch queries
    private fun preloadData(hosts: List<HostDBModel>): PreloadedData {
        // 1. Zbierz wszystkie ID
        val groupIds = hosts.mapNotNull { it.groupId }.toSet()
        // Null references are skipped and toSet removes duplicates, so ten hosts in the same group
        // yield one group ID and one entry to look up.
        val localConfigIds = hosts.mapNotNull { it.localConfigId }.toSet()
        val sshConfigIds = hosts.mapNotNull { it.sshConfigId }.toSet()
        val telnetConfigIds = hosts.mapNotNull { it.telnetConfigId }.toSet()

        // 2. Pobierz configi bazowe
        val groups = loadGroups(groupIds)
        // These loads must come before the dependent steps because proxy, snippet and identity
        // references are read out of the loaded configs; a config ID whose row is missing or
        // deleted simply has no entry.
        val localConfigs = loadLocalConfigs(localConfigIds)
        val sshConfigs = loadSshConfigs(sshConfigIds)
        val telnetConfigs = loadTelnetConfigs(telnetConfigIds)

        // 3. Zbierz ID zależne (identity, ssh key, snippet, proxy)
        val identityIds = mutableSetOf<Long>()
        val sshKeyIds = mutableSetOf<Long>()
        val proxyIds = mutableSetOf<Long>()
        val snippetIds = mutableSetOf<Long>()

        // 3a. Proxy i snippety z configów (proxyId, startupSnippetId)
        sshConfigs.values.forEach { config ->
            config.proxyId?.let { proxyIds.add(it) }
            config.startupSnippetId?.let { snippetIds.add(it) }
        }
        // Local configs contribute only startup snippet IDs, and Telnet configs contribute no
        // proxy or snippet IDs at this stage.
        localConfigs.values.forEach { config ->
            config.startupSnippetId?.let { snippetIds.add(it) }
        }

        // 3b. Identity IDs z config identities (own credentials)
        val sshConfigIdentities = loadSshConfigIdentities(sshConfigIds)
        // Config identity links are looked up by the config IDs collected from the hosts, not by
        // the configs actually loaded, so a link can be present for a config that itself has no
        // entry.
        val telnetConfigIdentities = loadTelnetConfigIdentities(telnetConfigIds)
        // Dodaj ID tożsamości
        sshConfigIdentities.values.forEach { identityIds.add(it.identityId) }
        telnetConfigIdentities.values.forEach { identityIds.add(it.identityId) }

        // 3c. Identity IDs z shared credentials
        val sharedSshConfigIdentities = loadSharedSshConfigIdentities(sshConfigIds)
        // Shared links come from separate adapters, but their identityId values go into the same
        // identityIds set, so an identity referenced both ways is loaded once.
        val sharedTelnetConfigIdentities = loadSharedTelnetConfigIdentities(telnetConfigIds)
        // Dodaj ID shared tożsamości
        sharedSshConfigIdentities.values.forEach { identityIds.add(it.identityId) }
        sharedTelnetConfigIdentities.values.forEach { identityIds.add(it.identityId) }

        // 3d. Pobierz tożsamości (identities), aby zebrać sshKeyId i biometricKeyId
        val identities = loadIdentities(identityIds)
        // Both sshKeyId and biometricKeyId land in the single sshKeyIds set, so sshKeys holds
        // regular and biometric keys together, keyed by database ID.
        identities.values.forEach { identity ->
            // Dodaj ID kluczy SSH zagnieżdżonych w modelu Identity
            identity.sshKeyId?.let { sshKeyIds.add(it) }
            identity.biometricKeyId?.let { sshKeyIds.add(it) } // Pomimo "biometric"
        }

        // Pobierz proxy
        val proxies = loadProxies(proxyIds)
        // Proxies are loaded after the first identity load, so identity IDs added here are not yet
        // in identities; they are fetched by the catch-up load further down.
        proxies.values.forEach { proxy ->
            // Dodaj ID tożsamości potrzebnej przez Proxy (jeśli jest użyta)
            proxy.identityId?.let { identityIds.add(it) }
        }

        // 4. Pobierz zależne entity
        val sshKeys = loadSshKeys(sshKeyIds)
        // Snippet IDs are complete by this point because they come only from SSH and local
        // configs.
        val snippets = loadSnippets(snippetIds)

        // 5. Pobierz interakcje hostów
        val hostIds: Set<Long> =
            hosts
                .map { it.idOnServer }
                .filter { it != -1L }
                .toSet()
        // Hosts whose idOnServer is -1 are left out of the lookup, so they get no entry in
        // hostInteractions.
        val hostInteractions = loadHostInteractions(hostIds)

        // Map addition keeps the first load's identities and adds results for every ID still
        // absent, which covers proxy identities and also re-requests IDs the first load did not
        // find; when nothing is missing, loadIdentities returns an empty map without reading the
        // adapter.
        val allIdentities =
            identities + loadIdentities(identityIds.minus(identities.keys)) // Dociągnij tylko brakujące

        return PreloadedData(
            groups = groups,
            localConfigs = localConfigs,
            sshConfigs = sshConfigs,
            telnetConfigs = telnetConfigs,
            identities = allIdentities, // Zawiera wszystkie identity, także proxy identity
            sshKeys = sshKeys,
            proxies = proxies,
            snippets = snippets,
            sshConfigIdentities = sshConfigIdentities,
            telnetConfigIdentities = telnetConfigIdentities,
            sharedSshConfigIdentities = sharedSshConfigIdentities,
            sharedTelnetConfigIdentities = sharedTelnetConfigIdentities,
            hostInteractions = hostInteractions,
        )
    }

    // Every loader has this shape: an empty ID set skips the adapter read, otherwise the whole
    // non-deleted list is read once and filtered in memory, so cost grows with table size rather
    // than with the number of IDs; associateBy keeps the last row when two rows share a key.
    private fun loadGroups(ids: Set<Long>): Map<Long, GroupDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return groupAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    // runBlocking blocks the calling thread until all lookups finish, while the repository calls
    // themselves run on Dispatchers.IO.
    private fun loadHostInteractions(ids: Set<Long>): Map<Long, String?> =
        runBlocking {
            if (ids.isEmpty()) return@runBlocking emptyMap()
            withContext(Dispatchers.IO) {
                // One getInteractionById call is made per ID, and associateWith gives every
                // requested ID an entry, so a null result becomes a null value rather than a
                // missing key.
                ids.associateWith { id ->
                    (hostInteractionRepository.getInteractionById(id) as HostInteractionDbModel?)?.lastInteractedAt
                }
            }
        }

    // Called twice per preload, once for identities from config links and once for IDs still
    // missing after proxies are loaded.
    private fun loadIdentities(ids: Set<Long>): Map<Long, IdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return identityAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    private fun loadLocalConfigs(ids: Set<Long>): Map<Long, LocalConfigDBModel> {
        if (ids.isEmpty()) return emptyMap()
        // Local configs are matched and keyed by id rather than idInDatabase, unlike the other
        // loaders.
        return localConfigAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.id) }
            .associateBy { it.id }
    }

    private fun loadProxies(ids: Set<Long>): Map<Long, ProxyDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return proxyAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    private fun loadSharedSshConfigIdentities(ids: Set<Long>): Map<Long, SharedSshConfigIdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        // Keyed by sshConfigId, so if several non-deleted shared links point at one config, only
        // the last one in the adapter's list survives in the map.
        return sharedSshConfigIdentityAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.sshConfigId) }
            .associateBy { it.sshConfigId }
    }

    private fun loadSharedTelnetConfigIdentities(ids: Set<Long>): Map<Long, SharedTelnetConfigIdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return sharedTelnetConfigIdentityAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.telnetConfigId) }
            .associateBy { it.telnetConfigId }
    }

    private fun loadSnippets(ids: Set<Long>): Map<Long, SnippetDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return snippetAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    private fun loadSshConfigIdentities(ids: Set<Long>): Map<Long, SshConfigIdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        // Same one-link-per-config keying as the shared loader, so own credentials and shared
        // credentials for one SSH config end up in two separate maps.
        return sshConfigIdentityAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.sshConfigId) }
            .associateBy { it.sshConfigId }
    }

    private fun loadSshConfigs(ids: Set<Long>): Map<Long, SshRemoteConfigDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return sshConfigAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    private fun loadSshKeys(ids: Set<Long>): Map<Long, SshKeyDBModel> {
        if (ids.isEmpty()) return emptyMap()
        // Receives regular and biometric key IDs together, but only those gathered from the first
        // identity load.
        return sshKeyAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    private fun loadTelnetConfigIdentities(ids: Set<Long>): Map<Long, TelnetConfigIdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        // Keyed by telnetConfigId with the same last-row-wins rule for duplicate links to one
        // config.
        return telnetConfigIdentityAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.telnetConfigId) }
            .associateBy { it.telnetConfigId }
    }

    private fun loadTelnetConfigs(ids: Set<Long>): Map<Long, TelnetRemoteConfigDBModel> {
        if (ids.isEmpty()) return emptyMap()
        // Telnet configs are matched on idInDatabase, which is the value hosts store in
        // telnetConfigId, so each host can look its config up directly.
        return telnetConfigAdapter.itemListWhichNotDeleted
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }
}
