/*
 * Asks the server to start a session log file upload and turns the reply into an
 * InitiateUploadResult. initiateUpload needs an authenticated REST client and sends the request on
 * the network dispatcher. It returns Success with the SessionLogItemApiModel only when the call
 * succeeds and has a non-null body. Other responses go through ErrorMapper and toUploadResult, I/O
 * failures become NetworkError, other exceptions become Failed, and cancellation is rethrown so
 * the coroutine stops.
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
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SessionLogUploadInitiator(
        private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncRestApiClientFactory,
        private val networkDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher
) {
    companion object {
        const val MAX_ATTEMPTS = 8
    }

    sealed class InitiateUploadResult {
        data class Success(val response: SessionLogItemApiModel) : InitiateUploadResult()
        data object BadRequest : InitiateUploadResult()
        data object NetworkError : InitiateUploadResult()
        data object NotPermitted : InitiateUploadResult()
        data object ConflictOccurred : InitiateUploadResult()
        data class  Failed(val errorMessage: String) : InitiateUploadResult()
    }

    /**
     * BadRequestResponse maps to BadRequest and ClientErrorResponse maps to NotPermitted. The
     * remaining error types map to Failed with their status code.
     */
    private fun toUploadResult(e: ApiError) = when(e) {
        is AppOutdatedModel, is ServerError, is BadRequestError ->
            InitiateUploadResult.Failed("Response code: %s".format(e.code()))
        is BadRequestResponse -> InitiateUploadResult.BadRequest
        is ClientErrorResponse -> InitiateUploadResult.NotPermitted
        is ConflictModel -> {
            // Only status 409 counts as a conflict. For example, a ConflictModel with code 412
            // yields Failed("Response code: 412").
            when(e.code()) {
                409 -> InitiateUploadResult.ConflictOccurred
                else -> InitiateUploadResult.Failed("Response code: %s".format(e.code()))
            }
        }
    }

    suspend fun initiateUpload(request: InitiateSessionLogFileUploadRequest): InitiateUploadResult {
        // With no authenticated client, the method returns Failed and sends no request.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return InitiateUploadResult.Failed("Cannot create Rest API client.")

        return try {
            val response = withContext(networkDispatcher) {
                sri.initiateSessionLogFileUpload(request)
            }
            val model = response.body()
            when {
                // A successful status with a null body is not treated as Success and goes to error
                // mapping instead.
                response.isSuccessful && model != null -> { InitiateUploadResult.Success(model) }
                else -> { toUploadResult(ErrorMapper.mapError(response)) }
            }
        } catch (e: CancellationException) {
            // Rethrown before the general Exception catch so that cancellation propagates instead
            // of being reported as Failed.
            throw e
        } catch (e: java.io.IOException) {
            InitiateUploadResult.NetworkError
        } catch (e: Exception) {
            // An exception without a message produces Failed with an empty errorMessage.
            InitiateUploadResult.Failed(e.message ?: "")
        }
    }
}
