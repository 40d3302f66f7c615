/*
 * Fetches the app settings from the sync API on the supplied dispatcher. It maps the HTTP response
 * into a sealed FetchResult that callers can handle exhaustively.
 */
package app.sync2

import com.server.auditor.ssh.client.synchronization.api.models.AppSettings
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.net.HttpURLConnection
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

class SettingsFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    suspend fun fetchSettings(): FetchResult {
        // With no authenticated client, the method returns before any network call is made.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient() ?: return FetchResult.UnknownError
        val restApiResponse = withContext(networkDispatcher) {
            restApiClient.fetchAppSettings()
        }
        // Success needs both a 2xx status and a body, so a 204 with an empty body falls to the
        // else branch as Failed(204).
        return if (restApiResponse.isSuccessful && restApiResponse.body() != null) {
            val remoteAppSettings = restApiResponse.body()
            if (remoteAppSettings != null) {
                FetchResult.Success(settings = remoteAppSettings)
            } else {
                FetchResult.Failed(code = HttpURLConnection.HTTP_NO_CONTENT)
            }
        } else {
            // Carries the server's status code, for example Failed(401) for a rejected token.
            FetchResult.Failed(code = restApiResponse.code())
        }
    }

    sealed class FetchResult {
        data class Success(val settings: AppSettings) : FetchResult()
        data class Failed(val code: Int) : FetchResult()
        data object UnknownError : FetchResult()
    }
}
