/*
 * Posts encrypted connection history to the sync API and turns the outcome into a single
 * SyncResult value. postHistory gets an authenticated client and sends the request on the network
 * dispatcher. A successful response with a body becomes Success, carrying the server's history,
 * interaction, session log, device and revision data. Any other response is classified by
 * ErrorMapper, and parseResponse maps each ApiError kind to a SyncResult case, decoding a JSON
 * error message for two of them. Thrown failures become NetworkError or Error, while cancellation
 * is rethrown.
 */
package app.sync

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.history.PostHistoryConnectionsRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.di.ServiceLocator
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository for syncing connection history and session logs.
 */
class HistorySyncRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    /**
     * Outcomes that callers branch on; only Success carries data, and every other case describes
     * why the sync did not complete.
     */
    sealed class SyncResult {
        data class Success(
            val historyConnections: List<EncryptedHistoryConnection>,
            val hostInteractions: List<EncryptedHostSuggestionHistory>,
            val deleteHistoryConnectionIds: List<String>,
            val sessionLogs: List<EncryptedSessionLog>,
            val deletedSessionLogIds: List<String>,
            val devicesInfo: List<DeviceInfo>,
            val revision: String?,
        ) : SyncResult()

        data object NetworkError : SyncResult()
        data class UnauthenticatedError(val error: String?) : SyncResult()
        data class NotPermitted(val errorMessage: String?) : SyncResult()
        data object ThrottledError : SyncResult()
        data object PayloadTooLarge : SyncResult()
        data class Failed(val responseCode: Int, val errorBody: String) : SyncResult()
        data object UnexpectedError : SyncResult()
        data class Error(val exception: Exception) : SyncResult()
        data object UnknownError : SyncResult()
    }

    suspend fun postHistory(
        historyConnections: List<EncryptedHistoryConnection>,
        accessKey: String,
    ): SyncResult {
        // When the factory returns null, no request is sent and the result is UnknownError.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return SyncResult.UnknownError

        return try {
            // Only the network call runs on networkDispatcher; building the result afterwards
            // happens on the caller's context.
            val response = withContext(networkDispatcher) {
                sri.postHistoryConnections(PostHistoryConnectionsRequest(historyConnections, accessKey))
            }
            val responseBody = response.body()
            // A successful status with a null body does not count as Success and goes through the
            // error mapping instead.
            if (response.isSuccessful && responseBody != null) {
                SyncResult.Success(
                    responseBody.historyConnections,
                    responseBody.hostInteractions,
                    responseBody.deleteHistoryConnectionIds,
                    responseBody.sessionLogs,
                    responseBody.deletedSessionLogIds,
                    responseBody.devicesInfo,
                    responseBody.revision,
                )
            } else {
                parseResponse(ErrorMapper.mapError(response))
            }
        } catch (e: IOException) {
            SyncResult.NetworkError
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as
            // Error; this catch must stay before the general Exception catch to take effect.
            throw e
        } catch (e: Exception) {
            SyncResult.Error(e)
        }
    }

    private fun parseResponse(error: ApiError): SyncResult = when (error) {
        is BadRequestResponse -> SyncResult.Failed(error.code, error.body?.string().orEmpty())
        is ClientErrorResponse -> {
            // If decoding fails, it throws IllegalArgumentException, which becomes null here, so
            // the result is NotPermitted(null).
            val body = try {
                ServiceLocator.instance.json.decodeFromString<CommonApiErrorResponse>(error.body?.string().orEmpty())
            } catch (e: IllegalArgumentException) {
                null
            }
            body?.errorMessage?.let { SyncResult.NotPermitted(it) } ?: SyncResult.NotPermitted(null)
        }
        is ServerError -> SyncResult.ThrottledError
        is BadRequestError -> {
            // As above, a body that fails to decode yields UnauthenticatedError(null) rather than
            // an exception.
            val body = try {
                ServiceLocator.instance.json.decodeFromString<CommonApiErrorResponse>(error.body?.string().orEmpty())
            } catch (e: IllegalArgumentException) {
                null
            }
            SyncResult.UnauthenticatedError(body?.errorMessage)
        }
        else -> if (error.code == 413) SyncResult.PayloadTooLarge
        else SyncResult.Failed(error.code, "Unexpected error code: ${error.code}")
    }

    companion object
}
