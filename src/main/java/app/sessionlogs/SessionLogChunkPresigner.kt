/*
 * Asks the authenticated sync API to presign a batch of session log file chunks at a given offset,
 * and folds every outcome, HTTP error or thrown exception, into one PresignResult value. The
 * request runs on the injected network dispatcher. Error responses go through ErrorMapper before
 * mapErrorResponse picks the result case. Callers branch on the sealed result instead of catching
 * exceptions, except for cancellation.
 */
package app.sessionlogs

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignedSessionLogFileChunkDataResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SessionLogChunkPresigner(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher
) {
    suspend fun fetchPresignedChunks(
        offset: Long,
        chunks: List<PresignSessionLogFileChunkDataRequest>
    ): PresignResult {
        // A null client ends the call early with Failed, before any request is sent or the
        // dispatcher is switched.
        val api = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return PresignResult.Failed("Cannot create Rest API client.")

        return try {
            val response = withContext(networkDispatcher) {
                api.presignSessionLogFileChunk(
                    offset = offset,
                    requestData = PresignSessionLogFileChunkRequest(chunks)
                )
            }

            val body = response.body()
            // Success needs both a 2xx status and a non-null body, so a successful response with
            // no body is mapped as an error.
            if (response.isSuccessful && body != null) {
                PresignResult.Success(body.presignedDataResponse)
            } else {
                mapErrorResponse(ErrorMapper.map(response))
            }
        } catch (throwable: CancellationException) {
            // Cancellation must propagate instead of being reported as a failure
            throw throwable
        } catch (throwable: IOException) {
            // This catch must stay ahead of the generic Exception one, since IOException is also
            // an Exception and would otherwise become Failed.
            PresignResult.NetworkError
        } catch (throwable: Exception) {
            // A throwable without a message yields Failed with an empty string.
            PresignResult.Failed(throwable.message.orEmpty())
        }
    }

    private fun mapErrorResponse(error: ApiError): PresignResult {
        // The when has no else branch, so it compiles only while these six types cover every
        // ApiError subtype.
        return when (error) {
            is ClientErrorResponse -> PresignResult.NotPermitted
            is BadRequestResponse -> PresignResult.BadRequest
            is AppOutdatedModel -> PresignResult.NotFound
            is ServerError,
            is BadRequestError,
            is ConflictModel -> PresignResult.Failed("Response code: ${error.code}")
        }
    }

    sealed class PresignResult {
        data class Success(val response: List<PresignedSessionLogFileChunkDataResponse>) : PresignResult()
        data object NotPermitted : PresignResult()
        data object BadRequest : PresignResult()
        data object NotFound : PresignResult()
        data object NetworkError : PresignResult()
        data class Failed(val errorMessage: String) : PresignResult()
    }

    companion object
}
