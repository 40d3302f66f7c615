/*
 * Gathers, for a given list of vault keys, every non-deleted record from eight kinds of synced
 * data into one list of SyncableModel. Each kind has its own private collector that reads all
 * non-deleted rows from one adapter and keeps only the rows whose vaultKeyId is in the list.
 * collectAll starts the eight collectors as sibling coroutines and joins their results in a fixed
 * order. The only state the class holds is the set of adapters passed to its constructor.
 */
package app.sync.vault

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Each collector uses exactly one of these adapters, and portForwardingsDBAdapter is the one that
 * supplies the RuleDBModel rows.
 */
class ConflictEntry(
  private val groupDBAdapter: GroupDBAdapter,
  private val hostsDBAdapter: HostsDBAdapter,
  private val snippetPackagesDBAdapter: SnippetPackageDBAdapter,
  private val snippetsDBAdapter: SnippetDBAdapter,
  private val identityDBAdapter: IdentityDBAdapter,
  private val sshKeyDBAdapter: SshKeyDBAdapter,
  private val knownHostsDBAdapter: KnownHostsDBAdapter,
  private val portForwardingsDBAdapter: PFRulesDBAdapter
) {

  // Loads the non-deleted items of every table that belong to the given vault keys, concurrently
  suspend fun collectAll(vaultKeyIds: List<VaultKeyId>): List<SyncableModel> = coroutineScope {
    // Each async starts a child of this coroutineScope. If any collector throws, the scope cancels
    // the other children and collectAll rethrows that failure instead of returning a partial list.
    val groups = async { collectGroups(vaultKeyIds) }
    val hosts = async { collectHosts(vaultKeyIds) }
    val snippets = async { collectSnippets(vaultKeyIds) }
    val packages = async { collectSnippetPackages(vaultKeyIds) }
    val rules = async { collectRules(vaultKeyIds) }
    val identities = async { collectIdentities(vaultKeyIds) }
    val sshKeys = async { collectSshKeys(vaultKeyIds) }
    val knownHosts = async { collectKnownHosts(vaultKeyIds) }
    // The result order is always groups, hosts, snippets, snippet packages, rules, identities, SSH
    // keys, then known hosts, whichever collector finishes first. With an empty vaultKeyIds every
    // table is still read, but every filter rejects each row, so the result is empty.
    groups.await() + hosts.await() + snippets.await() + packages.await() + rules.await() + identities.await() + sshKeys.await() + knownHosts.await()
  }

  private fun collectGroups(vaultKeyIds: List<VaultKeyId>): List<GroupDBModel> {
    // Every non-deleted row is loaded and then filtered in memory, so cost grows with the whole
    // table rather than with the matching rows. The contains check scans the key list for each
    // row.
    return groupDBAdapter.getItemListWhichNotDeleted().filter { vaultKeyIds.contains(it.vaultKeyId) }
  }

  /**
   * Like collectGroups, this keeps a row only when its vaultKeyId equals, by equals, one of the
   * given keys. A key listed twice still keeps each matching row once, because contains only tests
   * membership.
   */
  private fun collectHosts(vaultKeyIds: List<VaultKeyId>): List<HostDBModel> {
    return hostsDBAdapter.getItemListWhichNotDeleted().filter { vaultKeyIds.contains(it.vaultKeyId) }
  }

  private fun collectSnippetPackages(vaultKeyIds: List<VaultKeyId>): List<SnippetPackageDBModel> {
    return snippetPackagesDBAdapter.getItemListWhichNotDeleted().filter { vaultKeyIds.contains(it.vaultKeyId) }
  }

  private fun collectSnippets(vaultKeyIds: List<VaultKeyId>): List<SnippetDBModel> {
    return snippetsDBAdapter.getItemListWhichNotDeleted().filter { vaultKeyIds.contains(it.vaultKeyId) }
  }

  private fun collectIdentities(vaultKeyIds: List<VaultKeyId>): List<IdentityDBModel> {
    return identityDBAdapter.getItemListWhichNotDeleted().filter { vaultKeyIds.contains(it.vaultKeyId) }
  }

  private fun collectSshKeys(vaultKeyIds: List<VaultKeyId>): List<SshKeyDBModel> {
    return sshKeyDBAdapter.getItemListWhichNotDeleted().filter { vaultKeyIds.contains(it.vaultKeyId) }
  }

  private fun collectKnownHosts(vaultKeyIds: List<VaultKeyId>): List<KnownHostsDBModel> {
    return knownHostsDBAdapter.getItemListWhichNotDeleted().filter { vaultKeyIds.contains(it.vaultKeyId) }
  }

  /**
   * Port-forwarding rules are read through portForwardingsDBAdapter. collectAll places them fifth
   * in the combined list, after snippet packages.
   */
  private fun collectRules(vaultKeyIds: List<VaultKeyId>): List<RuleDBModel> {
    return portForwardingsDBAdapter.getItemListWhichNotDeleted().filter { vaultKeyIds.contains(it.vaultKeyId) }
  }
}
