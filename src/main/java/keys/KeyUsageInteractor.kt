/*
 * Finds the hosts that use a key by walking from the key to its identities, from identities to SSH
 * config links (optionally shared ones too), and from config ids to non-deleted hosts. Results go
 * out through Callback rather than a return value. attachKeyToHost sets a host's identity key and
 * then reloads the usages, so the callback fires again.
 */
package keys

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import app.sync.HostMapper2

/** Finds the hosts whose SSH identity uses a key, and attaches a key to a host's identity. */
class KeyUsageInteractor(
    private val identityDBAdapter: IdentityDBAdapter,
    private val sshConfigIdentityDBAdapter: SshConfigIdentityDBAdapter,
    private val sharedSshConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter,
    private val hostDBRepository: HostMapper2,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val callback: Callback
) {
    interface Callback {
        fun onKeyUsagesLoaded(list: ArrayList<HostContainer>)
    }

    suspend fun loadKeyUsages(keyId: Int, withShared: Boolean, canEdit: Boolean) {
        // Example: identity 1 links to config 10, identity 2 links to config 10 and to shared
        // config 11; with withShared the set is {10, 11}, duplicates collapse, and null config ids
        // are dropped.
        val configIds = identityDBAdapter.listItemsBySshKeyId(keyId.toLong())
            .flatMap { identity -> sshConfigIdentityDBAdapter.listItemsByIdentityId(identity.idInDatabase).map { it.sshConfigId } +
                if (withShared) sharedSshConfigIdentityDBAdapter.listItemsByIdentityId(identity.idInDatabase).map { it.sshConfigId } else emptyList() }
            .filterNotNull()
            .toSet()
        val hosts = hostDBRepository.getHostsNotDeleted()
            .filter { it.sshConfigId in configIds }
            .mapNotNull { hostDBRepository.getHostById(it.idInDatabase) }
        callback.onKeyUsagesLoaded(ArrayList(hosts.map { HostItem(it) }))
    }

    suspend fun attachKeyToHost(hostId: Long, keyId: Int, withShared: Boolean) {
        // Any missing link (host, identity link or identity) ends the call silently, with no
        // callback.
        val configId = hostDBRepository.getHostsNotDeleted().firstOrNull { it.idInDatabase == hostId }?.sshConfigId ?: return
        val identityId = sshConfigIdentityDBAdapter.findItemBySshConfigId(configId)?.identityId ?: return
        val identity = identityDBAdapter.getItemByLocalId(identityId) ?: return
        identity.sshKeyId = keyId.toLong()
        identityDBAdapter.editByLocalId(identityId, identity)
        // Reloads with the same key, so the callback's list now includes this host.
        loadKeyUsages(keyId, withShared, true)
    }
}
