/*
 * Generates a fresh encryption key, encrypts it with a key pair built from values in the sync key
 * storage, and posts the hex-encoded result for a team. A 400 reply switches to requesting the
 * caller's existing encrypted key instead. Each outcome becomes a KeyResult variant, so callers
 * get a value rather than an exception. Only the network requests run on the injected dispatcher.
 */
package app.pendinginvites

import app.crypto2.KeyPairProvider
import app.crypto2.TeamKeyManager
import app.crypto3.KeyPairCryptoSystem
import app.di.SyncKeyBuilder
import com.valmenex.termius.libtermius.crypto.KeyPair
import com.valmenex.termius.libtermius.crypto.Utils
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.NewEncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * By default, storage is the shared TermiusStorage instance and key generation uses Utils; both
 * can be replaced through the constructor.
 */
class EncryptionKeyUploader(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val cryptoSystemFromKeyPairFactory: KeyPairCryptoSystem.KeyPairCryptoFactory,
    private val termiusKeyStorage: SyncKeyBuilder = TermiusStorage.getInstance(),
    private val encryptionKeyGen: KeyPairProvider =
        object : KeyPairProvider {
            override fun getKeyPair(): KeyPair
                = Utils.generateKeyPair()
            override fun getPublicKeyBytes(): ByteArray
                = Utils.generateEncryptionKey()
        }
) {

    suspend fun uploadEncryptionKey(teamId: Int): KeyResult {
        // Without an authenticated client, the call returns Failed with an empty message before
        // any key is generated.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return KeyResult.Failed("")

        return try {
            // Each call produces new key bytes; with the default provider these come from
            // Utils.generateEncryptionKey.
            val plainKey = encryptionKeyGen.publicKeyBytes
            val publicKey = termiusKeyStorage.iv
            val salt = termiusKeyStorage.salt
            // The new key is sealed to the account's personal key pair: its public key and its
            // private key (stored as the salt).
            val encryptionKeyEncryptor = cryptoSystemFromKeyPairFactory
                .fromKeyPair(KeyPair(publicKey, salt))
            val encryptedKey = encryptionKeyEncryptor.encrypt(plainKey)
            // The error code is read and the encryptor disposed in one step, so the encryptor must
            // not be used after this line.
            val error = encryptionKeyEncryptor.lastErrorAndDispose()
            // A non-zero error code means the encryption failed
            if (error != 0 || encryptedKey == null) {
                return KeyResult.Failed("")
            }

            val encryptedKeyHex = TeamKeyManager.encodeHex(encryptedKey)
            val newEncryptedEncryptionKey = NewEncryptedEncryptionKey(teamId, encryptedKeyHex)

            // Encryption above ran in the caller's context; only the POST is switched to the
            // network dispatcher.
            val response = withContext(networkDispatcher) {
                restApiClient.postNewEncryptedEncryptionKeyWithResponse(newEncryptedEncryptionKey)
            }
            val createKeyResponse = response.body()

            if (response.isSuccessful && createKeyResponse != null) {
                KeyResult.Success(createKeyResponse)
            } else if (response.code() == 400) {
                // A 400 is not a failure here: the caller's stored encrypted key is fetched and
                // that result is returned instead.
                fetchMyEncryptedKey(restApiClient)
            } else {
                KeyResult.Failed("")
            }
        } catch (e: IOException) {
            // IOException is caught before the general Exception, so I/O failures map to
            // NetworkError; swapping the order would make them Error.
            KeyResult.NetworkError
        } catch (e: Exception) {
            KeyResult.Error(e)
        }
    }

    private suspend fun fetchMyEncryptedKey(restApiClient: SyncRestInterface): KeyResult {
        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.requestMyEncryptedEncryptionKey().execute()
            }
            val createKeyResponse = response.body()
            if (response.isSuccessful && createKeyResponse != null) {
                KeyResult.Success(createKeyResponse)
            } else {
                KeyResult.Failed("")
            }
        } catch (e: Exception) {
            // Unlike the upload path, every exception here, including I/O errors, becomes Failed
            // carrying the exception's message, or empty if it has none.
            KeyResult.Failed(e.message ?: "")
        }
    }

    // The payloads are private, so outside code can tell results apart only by type, though equals
    // and toString still include them.
    sealed class KeyResult {
        data class Error(private val exception: Exception) : KeyResult()
        data class Failed(private val error: String) : KeyResult()
        data object NetworkError : KeyResult()
        data class Success(private val createKeyResponse: EncryptedEncryptionKey) : KeyResult()
    }
}
