package app.identity

import app.sync.HostMapper2
import app.sync4.HostSaver
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.ProgressItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Orchestrates identity/SSH-key assignment operations:
 *  - assigning a specific key to a host
 *  - loading the hosts whose identities use a given key
 */
class IdentityKeyAssigner(
    private val identityDBAdapter: IdentityDBAdapter,
    private val configIdentityDBAdapter: SshConfigIdentityDBAdapter,
    private val sharedConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter,
    private val hostDBRepository: HostMapper2,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val hostManager: HostSaver,
    private val callback: ResultListener
) {

    interface ResultListener {
        fun onIdentitiesLoaded(identities: ArrayList<Any>)
    }

    /**
     * Sets the key on the host, hands the host to the host manager, and then loads
     * the host list for that key.
     */
    suspend fun assignSshKeyToHost(hostId: Long, keyId: Int, isBiometric: Boolean) {
        val host = hostDBRepository.getHostById(hostId)
        val sshKeyModel = sshKeyDBAdapter.getItemByLocalId(keyId.toLong())

        if (host != null && sshKeyModel != null) {
            // The host's identity, if present, has its melsaLiaMode cleared before the key is set.
            host.safeSshProperties.identity?.let { identityKey ->
                // Clear the melsaLiaMode.
                identityKey.melsaLiaMode = null
            }

            host.safeSshProperties.sshKey = sshKeyModel
            hostManager.refreshHostTags(host)
        }

        // This runs even when the host or key was not found, so the listener always gets the
        // current list for keyId.
        loadAndNotify(keyId, isBiometric, showProgressItem = true)
    }

    /**
     * Loads the hosts whose identities use the given SSH key and delivers the list to the callback.
     *
     * @param isBiometric true if keyId refers to a biometric key; false for a regular SSH key
     * @param showProgressItem whether to append a ProgressItem after the host items
     */
    suspend fun loadAndNotify(keyId: Int, isBiometric: Boolean, showProgressItem: Boolean) {
        val identityHostList = collectIdentities(keyId, isBiometric, showProgressItem)
        callback.onIdentitiesLoaded(identityHostList)
    }

    // Matches identities to the key, then ssh-config identities (own and shared) to those
    // identities, then hosts to those ssh configs.
    private suspend fun collectIdentities(
        keyId: Int,
        isBiometric: Boolean,
        showProgressItem: Boolean
    ): ArrayList<Any> = withContext(Dispatchers.IO) {
        val identities = identityDBAdapter.itemListWhichNotDeleted
        val hosts = hostDBRepository.getHostsNotDeleted()
        val sshConfigIdentities = configIdentityDBAdapter.itemListWhichNotDeleted
        val sharedSshConfigIdentities = sharedConfigIdentityDBAdapter.itemListWhichNotDeleted

        val identitiesForChosenKey = identities.filter {
            // Biometric and regular keys are stored in different columns. An identity with a null
            // id in the chosen column never matches.
            if (isBiometric) it.biometricKeyId?.toInt() == keyId
            else it.sshKeyId?.toInt() == keyId
        }.toList()

        // A config identity is kept only if it points at one of the matching identities. With no
        // matching identities, this list is empty.
        val sshConfigIdentitiesForChosenKey = sshConfigIdentities
            .filter { sshConfigIdentity ->
                identitiesForChosenKey.isNotEmpty() && identitiesForChosenKey.any {
                    it.idInDatabase == sshConfigIdentity.identityId
                }
            }
            .toList()

        val sharedSshConfigIdentitiesForChosenKey = sharedSshConfigIdentities
            .filter { sshConfigIdentity ->
                identitiesForChosenKey.isNotEmpty() && identitiesForChosenKey.any {
                    it.idInDatabase == sshConfigIdentity.identityId
                }
            }
            .toList()

        // A host is kept if its sshConfigId matches an own or a shared config identity. Because
        // the filter runs over the hosts, a host that matches both still appears once.
        val hostsForChosenKey = hosts
            .filter { host ->
                sshConfigIdentitiesForChosenKey.any {
                    it.sshConfigId == host.sshConfigId
                } || sharedSshConfigIdentitiesForChosenKey.any {
                    it.sshConfigId == host.sshConfigId
                }
            }
            .toList()

        val result = ArrayList<Any>()
        // Each host is fetched again by id, and any that come back null are skipped. Order follows
        // getHostsNotDeleted.
        hostsForChosenKey.forEach { hostDBModel ->
            hostDBRepository.getHostById(hostDBModel.idInDatabase)?.let {
                result.add(HostItem(it))
            }
        }
        // When requested, the ProgressItem is always the last element, after every HostItem.
        if (showProgressItem) {
            result.add(ProgressItem())
        }
        result
    }
}
