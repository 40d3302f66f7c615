/*
 * Requests a subscription upgrade from the authenticated sync API and folds the outcome into a
 * SyncResult value instead of throwing. requestSync builds the client, runs the call on the
 * injected network dispatcher and hands unsuccessful responses to mapResponseToResult.
 */
package app.sync

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class SyncRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class SyncResult {
        data object Success : SyncResult()
        data object UnknownError : SyncResult()
        data object NetworkError : SyncResult()
        data object RestrictedError : SyncResult()
        data class Error(val exception: Exception) : SyncResult()
    }

    suspend fun requestSync(): SyncResult {
        // If the factory yields no client, UnknownError is returned without any request being
        // made.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient() ?: return SyncResult.UnknownError
        return try {
            val response = withContext(networkDispatcher) { sri.requestSubscriptionUpgrade() }
            if (response.isSuccessful) {
                SyncResult.Success
            } else {
                mapResponseToResult(response)
            }
        } catch (ioException: IOException) {
            SyncResult.NetworkError
        } catch (exception: Exception) {
            SyncResult.Error(exception)
        }
    }

    private fun mapResponseToResult(response: Response<*>): SyncResult {
        return when (response.code()) {
            // A 401 and any unmatched code both map to UnknownError; only 403 becomes
            // RestrictedError.
            HttpURLConnection.HTTP_UNAUTHORIZED ->
                SyncResult.UnknownError

            HttpURLConnection.HTTP_FORBIDDEN ->
                SyncResult.RestrictedError

            else ->
                SyncResult.UnknownError
        }
    }
}
