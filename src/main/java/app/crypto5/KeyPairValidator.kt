package app.crypto5

import app.crypto3.KeyPairCryptoSystem
import app.di.SyncKeyBuilder
import app.crypto2.HexUtils
import com.valmenex.termius.libtermius.crypto.KeyPair

/**
 * Validates an encrypted key pair.
 *
 */
class KeyPairValidator(
    private val termiusKeyStorage: SyncKeyBuilder,
    private val cryptoSystemFromKeyPairFactory: KeyPairCryptoSystem.KeyPairCryptoFactory
) {
    /**
     * Validate encrypted key pair and in case of successful decryption stores the decoded key in the key storage
     *
     * @param encryptedKeyPair encoded encrypted key pair
     * @return true if encrypted key pair is valid
     */
    suspend fun verifyStoredKey(encryptedKeyPair: String): Boolean {
        // Without both a stored salt (the private key) and public key there is nothing to build
        // the crypto system from, so validation fails early.
        val salt = termiusKeyStorage.getSalt()
        val publicKey = termiusKeyStorage.getIv()
        if (salt == null || publicKey == null) {
            return false
        }
        val ks = cryptoSystemFromKeyPairFactory.fromKeyPair(KeyPair(publicKey, salt))

        // A non-zero error code means the system could not be built, so decryption is not
        // attempted.
        if (ks.lastError() != 0) {
            return false
        }

        val encryptedBytes = HexUtils.hexStringToBytes(encryptedKeyPair)
        val decryptedBytes = ks.decrypt(encryptedBytes)

        // Success needs both a zero error code and a non-null result. ks is not used after this
        // call.
        val isStored = ks.lastErrorAndDispose() == 0 && decryptedBytes != null
        if (isStored) {
            termiusKeyStorage.setNonce(encryptedBytes)
        }

        return isStored
    }
}
