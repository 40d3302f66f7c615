/*
 * Sends the given app settings to the sync API on the supplied dispatcher. It reports the outcome
 * as a sealed UploadResult keyed by HTTP status.
 */
package app.sync2

import com.server.auditor.ssh.client.synchronization.api.models.AppSettings
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

class SettingsUploader(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    suspend fun uploadSettings(settings: AppSettings): UploadResult {
        // A null client ends the upload as UnknownError without contacting the server.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient() ?: return UploadResult.UnknownError
        val response = withContext(networkDispatcher) {
            restApiClient.putAppSettings(settings)
        }
        // Both branches keep the status code, so callers can still tell a 200 from a 204, or a 400
        // from a 500.
        return if (response.isSuccessful) {
            UploadResult.Success(code = response.code())
        } else {
            UploadResult.Failed(code = response.code())
        }
    }

    sealed class UploadResult {
        data class Success(val code: Int): UploadResult()
        data class Failed(val code: Int): UploadResult()
        data object UnknownError: UploadResult()
    }
}
