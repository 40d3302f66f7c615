/*
 * Fetches the current user's encrypted encryption key and reports the outcome as an
 * EncryptedKeyResult instead of throwing. The blocking execute() call runs on the injected network
 * dispatcher, so the I/O stays off the caller's thread.
 */
package app.pendinginvites

import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import java.io.IOException

class EncryptedKeyRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class EncryptedKeyResult {
        data class Success(val encryptedEncryptionKey: EncryptedEncryptionKey) : EncryptedKeyResult()
        data object Failed : EncryptedKeyResult()
        data object NetworkError : EncryptedKeyResult()
        data class Error(private val e: Exception) : EncryptedKeyResult()
    }

    suspend fun requestEncryptedKey(): EncryptedKeyResult {
        // If no authenticated client can be built, the call returns Failed without sending a
        // request.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return EncryptedKeyResult.Failed

        try {
            val response = withContext(networkDispatcher) {
                restApiClient.requestMyEncryptedEncryptionKey().execute()
            }
            val encryptedEncryptionKey = response.body()
            // A 2xx status with an empty body is also treated as Failed.
            return if (response.isSuccessful && encryptedEncryptionKey != null) {
                EncryptedKeyResult.Success(
                    encryptedEncryptionKey = encryptedEncryptionKey
                )
            } else EncryptedKeyResult.Failed
        } catch (e: IOException) {
            // I/O failures such as lost connectivity map to NetworkError. Any other exception is
            // wrapped in Error.
            return EncryptedKeyResult.NetworkError
        } catch (e: Exception) {
            return EncryptedKeyResult.Error(e)
        }
    }
}
