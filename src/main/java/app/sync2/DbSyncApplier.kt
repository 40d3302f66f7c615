/*
 * Copies server-side modification times onto local records that already exist, one entity category
 * at a time, without inserting any new rows. applyBulkData is the single entry point: it switches
 * to the injected dispatcher and then calls sixteen private helpers in a fixed sequence, each
 * given one list from the bulk payload. Every helper follows the same pattern: look up the local
 * row by the incoming item's id through its adapter, skip the item when no row is found, set
 * updatedAtTime from updatedAt, and write the row back by its local database id. The class keeps
 * no state of its own beyond the injected adapters and dispatcher.
 */
package app.sync2

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.chainhost.ChainHostFullData
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostFullData
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleFullData
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData
import com.server.auditor.ssh.client.synchronization.api.models.snippethost.SnippetHostFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates.SshCertificateFullData
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagFullData
import com.server.auditor.ssh.client.synchronization.api.models.taghost.TagHostFullData
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigFullData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Разбирает BulkModelFullData по полям и для уже сохранённых записей (по remote_id)
 * обновляет только время изменения.
 */
class DbSyncApplier(
    private val groupAdapter: GroupDBAdapter,
    private val sshConfigAdapter: SshConfigDBAdapter,
    private val telnetConfigAdapter: TelnetConfigDBAdapter,
    private val hostsAdapter: HostsDBAdapter,
    private val identityAdapter: IdentityDBAdapter,
    private val pfRulesAdapter: PFRulesDBAdapter,
    private val tagAdapter: TagDBAdapter,
    private val tagHostAdapter: TagHostDBAdapter,
    private val snippetHostAdapter: SnippetHostDBAdapter,
    private val proxyAdapter: ProxyDBAdapter,
    private val snippetAdapter: SnippetDBAdapter,
    private val knownHostsAdapter: KnownHostsDBAdapter,
    private val chainHostsAdapter: ChainHostsDBAdapter,
    private val sshKeyAdapter: SshKeyDBAdapter,
    private val sshCertificateAdapter: SshCertificateDBAdapter,
    private val snippetPackageAdapter: SnippetPackageDBAdapter,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * All adapter calls run inside withContext on ioDispatcher, so a caller on the main thread
     * suspends instead of blocking on database work. The helpers run strictly one after another in
     * the order below. If any adapter call throws, the exception leaves this function and the
     * remaining categories are not processed, while edits already written are not undone here. The
     * result is Unit, the value of the last helper call.
     */
    suspend fun applyBulkData(data: BulkModelFullData) = withContext(ioDispatcher) {
        // Groups are handled first and snippet packages last. Each line passes one field of data
        // unchanged, so an empty list for a category leads to no database calls for it.
        applyGroups(data.groups)
        applySshConfigs(data.sshConfigs)
        applyTelnetConfigs(data.telnetConfigs)
        applyHosts(data.hosts)
        applyIdentities(data.sshIdentities)
        applyPfRules(data.pfRules)
        applyTags(data.tags)
        applyTagHosts(data.tagHosts)
        applySnippetHosts(data.snippetHosts)
        applyProxies(data.proxies)
        applySnippets(data.snippets)
        applyKnownHosts(data.knownHosts)
        applyChainHosts(data.chainHosts)
        applySshKeys(data.sshKeys)
        applySshCertificates(data.certificateSet)
        applySnippetPackages(data.packages)
    }

    /**
     * Each item costs one lookup by remote id and, on a hit, one edit, so n items cost at most 2n
     * adapter calls. Items whose id matches no local group are skipped, never created. If the same
     * id appears twice, the row is edited twice and the later updatedAt wins. Example: three
     * incoming groups, two of which exist locally, give three lookups and two edits.
     */
    private fun applyGroups(items: List<GroupFullData>) {
        // Typing the adapter as DbAdapterAbstract limits the loop to base-class calls, which is
        // why the same three-line body fits every category below.
        val adapter: DbAdapterAbstract<GroupDBModel> = groupAdapter
        for (item in items) {
            // The result is held as SyncableModel, the type that exposes updatedAtTime and
            // idInDatabase. A null lookup jumps to the next item via continue.
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            // Only the timestamp comes from the server, and the rest of the record is written back
            // as it was just read. The value is assigned without comparing it to the local one, so
            // an older server time overwrites a newer local time.
            local.updatedAtTime = item.updatedAt
            // The write is keyed by the local primary key of the row just loaded, not by the
            // remote id, so it targets exactly the row the lookup returned.
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    /**
     * SSH configs run second, after groups and before telnet configs, with the same lookup, skip
     * and edit steps.
     */
    private fun applySshConfigs(items: List<SshConfigFullData>) {
        val adapter: DbAdapterAbstract<SshRemoteConfigDBModel> = sshConfigAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    private fun applyTelnetConfigs(items: List<TelnetConfigFullData>) {
        val adapter: DbAdapterAbstract<TelnetRemoteConfigDBModel> = telnetConfigAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    /**
     * A host that has no local row stays absent, because this pass only edits rows the lookup
     * finds and never adds any.
     */
    private fun applyHosts(items: List<HostFullData>) {
        val adapter: DbAdapterAbstract<HostDBModel> = hostsAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    /**
     * Identities follow hosts in the sequence, so by the time this runs every matched host has
     * already been written.
     */
    private fun applyIdentities(items: List<IdentityFullData>) {
        val adapter: DbAdapterAbstract<IdentityDBModel> = identityAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    private fun applyPfRules(items: List<RuleFullData>) {
        val adapter: DbAdapterAbstract<RuleDBModel> = pfRulesAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    private fun applyTags(items: List<TagFullData>) {
        val adapter: DbAdapterAbstract<TagDBModel> = tagAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    /**
     * Tag-host links are matched by their own remote ids, not by the ids of the tag or host they
     * join. A missing link row is therefore skipped even when both the tag and the host exist
     * locally.
     */
    private fun applyTagHosts(items: List<TagHostFullData>) {
        val adapter: DbAdapterAbstract<TagHostDBModel> = tagHostAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    /**
     * Snippet-host links are matched the same way, by the link's own id rather than by the snippet
     * or host it refers to.
     */
    private fun applySnippetHosts(items: List<SnippetHostFullData>) {
        val adapter: DbAdapterAbstract<SnippetHostDBModel> = snippetHostAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    private fun applyProxies(items: List<ProxyFullData>) {
        val adapter: DbAdapterAbstract<ProxyDBModel> = proxyAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    private fun applySnippets(items: List<SnippetFullData>) {
        val adapter: DbAdapterAbstract<SnippetDBModel> = snippetAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    private fun applyKnownHosts(items: List<KnownHostFullData>) {
        val adapter: DbAdapterAbstract<KnownHostsDBModel> = knownHostsAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    private fun applyChainHosts(items: List<ChainHostFullData>) {
        val adapter: DbAdapterAbstract<ChainHostsDBModel> = chainHostsAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    private fun applySshKeys(items: List<SshKeyFullData>) {
        val adapter: DbAdapterAbstract<SshKeyDBModel> = sshKeyAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    /**
     * The certificate list comes from data.certificateSet, whose field name differs from the other
     * categories, but it is still iterated here as a List in payload order.
     */
    private fun applySshCertificates(items: List<SshCertificateFullData>) {
        val adapter: DbAdapterAbstract<SshCertificateDBModel> = sshCertificateAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }

    /**
     * Snippet packages run last, so a failure in any earlier category means no package timestamps
     * are updated in that call.
     */
    private fun applySnippetPackages(items: List<PackageFullData>) {
        val adapter: DbAdapterAbstract<SnippetPackageDBModel> = snippetPackageAdapter
        for (item in items) {
            val local: SyncableModel = adapter.getItemByRemoteId(item.id) ?: continue
            local.updatedAtTime = item.updatedAt
            adapter.editByLocalId(local.idInDatabase, local)
        }
    }
}
