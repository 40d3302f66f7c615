/*
 * Looks up stored SSH keys by local id to decide whether one still needs a passphrase, to save a
 * passphrase, or to load the key, and pushes the stored key list to the callback. An unknown id
 * makes needsPassphrase return false and updatePassphrase do nothing.
 */
package app.host

import app.sync.SshKeyRepository
import com.valmenex.termius.libtermius.Keygen
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import app.keygen2.SshKeyItem

/**
 * Handles passphrase management for SSH keys: checking whether a key
 * requires a passphrase, reading/storing passphrases, and delivering
 * the key list to the callback.
 */
class SshKeyPassphraseManager(
    private val sshKeyDBRepository: SshKeyRepository,
    private val callback: KeyListCallback
) {

    interface KeyListCallback {
        fun onKeyListReady(keys: List<SshKeyItem>, showGenerateOption: Boolean)
    }

    /**
     * True only when the stored private key is encrypted and no passphrase has been saved for it
     * yet.
     */
    suspend fun needsPassphrase(key: SshKeyItem): Boolean {
        return sshKeyDBRepository.getKeyByLocalId(key.id.toLong())?.let { keyModel ->
            Keygen.checkPrivateKeyEncrypted(keyModel.privateKey) &&
                keyModel.passphrase.isNullOrEmpty()
        } ?: false
    }

    suspend fun updatePassphrase(keyId: Long, passphrase: String) {
        // The passphrase is set on the loaded model and the whole model is written back.
        sshKeyDBRepository.getKeyByLocalId(keyId)?.apply {
            this.passphrase = passphrase
            sshKeyDBRepository.putKey(this)
        }
    }

    suspend fun loadKey(keyId: Long): SshKeyDBModel? {
        return sshKeyDBRepository.getKeyByLocalId(keyId)
    }

    suspend fun deliverKeyList(hasCloud: Boolean) {
        val keys = sshKeyDBRepository.getStorageKeysWithCertificateFlag()
        // The cloud flag alone decides whether the generate option is offered.
        callback.onKeyListReady(keys, showGenerateOption = hasCloud)
    }
}
