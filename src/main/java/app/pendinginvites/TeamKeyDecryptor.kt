/*
 * Fetches the user's encrypted team key through EncryptedKeyRepository and tries to decrypt it.
 * The key pair is built from the sealer's public key and the locally stored salt. The outcome goes
 * to TeamKeyCallback: onTeamKeyReady when decryption succeeds, onTeamKeyIncorrect otherwise.
 */
package app.pendinginvites

import app.crypto2.TeamKeyManager
import app.crypto3.KeyPairCryptoSystem.KeyPairCryptoFactory
import app.di.SyncKeyBuilder
import com.valmenex.termius.libtermius.crypto.KeyPair
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import app.pendinginvites.EncryptedKeyRepository.EncryptedKeyResult

class TeamKeyDecryptor(
    private val encryptedEncryptionKeyRepository: EncryptedKeyRepository,
    private val termiusKeyStorage: SyncKeyBuilder,
    private val cryptoSystemFromKeyPairFactory: KeyPairCryptoFactory,
    private val callback: TeamKeyCallback
) {

    interface TeamKeyCallback {
        fun onTeamKeyReady(keyBytes: ByteArray, bulkAccountId: Int, teamId: Int, teamName: String)
        fun onTeamKeyIncorrect(bulkAccountId: Int)
    }

    /**
     * Both hex fields are decoded before decryption. The crypto system is disposed before
     * onTeamKeyReady runs.
     */
    private fun EncryptedEncryptionKey.decryptAndNotify(
        bulkAccountId: Int,
        teamId: Int,
        teamName: String,
        callback: TeamKeyCallback
    ) {
        val sealerPublicKey = TeamKeyManager.decodeHexFor(this.encryptedWith.publicKey)
        val hexSalt = termiusKeyStorage.salt

        // The crypto system is built from the public key the team key was sealed with and the
        // locally stored private key (the salt).
        val keyPair = KeyPair(sealerPublicKey, hexSalt)
        val decodeTeamKey = TeamKeyManager.decodeHexFor(this.encryptedKey)
        val cryptoSystem = cryptoSystemFromKeyPairFactory.fromKeyPair(keyPair)
        val decryptedKey = cryptoSystem.decrypt(decodeTeamKey)
        // Either a nonzero last error or a null decrypt result alone is enough to count the key as
        // incorrect.
        val isKeyIncorrect = cryptoSystem.lastError() != 0 || decryptedKey == null
        if (isKeyIncorrect)
            callback.onTeamKeyIncorrect(bulkAccountId)
        cryptoSystem.dispose()

        if (!isKeyIncorrect)
            callback.onTeamKeyReady(decodeTeamKey, bulkAccountId, teamId, teamName)
    }

    suspend fun decryptTeamKey(bulkAccountId: Int, teamId: Int, teamName: String) {
        val result = encryptedEncryptionKeyRepository.requestEncryptedKey()
        when(result) {
            is EncryptedKeyResult.Success -> result.encryptedEncryptionKey.decryptAndNotify(
                bulkAccountId = bulkAccountId,
                teamId = teamId,
                teamName = teamName,
                callback = callback
            )
            is EncryptedKeyResult.Error, is EncryptedKeyResult.Failed, is EncryptedKeyResult.NetworkError ->
                callback.onTeamKeyIncorrect(bulkAccountId)
        }
    }
}
