/*
 * Fetches the user's encrypted personal key set through an authenticated REST client and turns
 * every outcome into a KeySetResult. The request runs on the injected network dispatcher. An
 * IOException becomes NetworkException. Any other exception, a missing client, a non-success
 * status or a null body becomes Failed.
 */
package app.sync

import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EncryptedKeySetRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class KeySetResult {
        data class Success(val keySet: EncryptedPersonalKeySet) : KeySetResult()
        data object Failed : KeySetResult()
        data object NetworkException : KeySetResult()
    }

    suspend fun fetchKeySet(): KeySetResult {
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return KeySetResult.Failed

        val response = try {
            withContext(networkDispatcher) {
                client.fetchMyEncryptedKeySet()
            }
        } catch (ignore: IOException) {
            return KeySetResult.NetworkException
        } catch (e: Exception) {
            return KeySetResult.Failed
        }

        // Reading the body has its own try, so an exception here is mapped the same way as one
        // from the call rather than reaching the caller.
        return try {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                KeySetResult.Success(body)
            } else {
                KeySetResult.Failed
            }
        } catch (ignore: IOException) {
            KeySetResult.NetworkException
        } catch (e: Exception) {
            KeySetResult.Failed
        }
    }
}
