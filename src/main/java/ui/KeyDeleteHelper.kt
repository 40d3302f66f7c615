package ui

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter
import com.server.auditor.ssh.client.utils.analytics.Avo
import keychain.KeychainItemListener

/**
 * Deletes an SSH key of the keychain and tells the listener which kind of item went from where.
 */
class KeyDeleteHelper(
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshKeyApiAdapter: SshKeyApiAdapter,
    private val syncServiceHelper: SyncServiceHelper
) {

    /**
     * Deletes the key with the local id [localId], then reports it to [listener]; with [startSync]
     * a full sync follows.
     */
    fun deleteKey(localId: Long, startSync: Boolean, listener: KeychainItemListener) {
        val key = sshKeyDBAdapter.getItemByLocalId(localId)
        if (key != null) {
            sshKeyApiAdapter.deleteItem(key)
        }
        listener.onKeychainItemChosen(
            if (key?.isShared == true) Avo.KeychainItemLocation.CLOUD else Avo.KeychainItemLocation.LOCAL,
            if (key?.biometricAlias != null) Avo.KeychainItem.BIOMETRIC_KEY else Avo.KeychainItem.SSH_KEY
        )
        if (startSync) {
            syncServiceHelper.startFullSync()
        }
    }
}
