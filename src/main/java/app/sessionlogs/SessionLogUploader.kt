/*
 * Tells the backend that a multipart session log upload is finished, and turns every outcome into
 * a CompleteResult instead of throwing. completeUpload gets an authenticated client from the
 * factory and makes the call on the network dispatcher. A response that failed or has no body goes
 * through ErrorMapper and then mapErrorToResult. Only coroutine cancellation escapes: I/O failures
 * become NetworkError and any other exception becomes Failed.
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
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Completes a session log file upload on the backend through [completeUpload].
 */
class SessionLogUploader(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher,
) {
    /**
     * Notifies the backend that the upload of the given parts is complete.
     * @param sessionLogId session log id in our backend
     * @param uploadedLogs parts that were uploaded before completing the upload
     * @return [CompleteResult] result of the operation
     */
    suspend fun completeUpload(
        sessionLogId: Long,
        uploadedLogs: List<CompleteSessionLogFileUploadDataRequest>
    ): CompleteResult {
        // A null client stops the method here with Failed, before any network call is made.
        val restClient = restApiClientFactory.createAuthenticatedRestApiClient() ?: return CompleteResult.Failed(
            errorMessage = "Cannot create Rest API client."
        )

        return try {
            val response = withContext(networkDispatcher) {
                restClient.completeSessionLogFileUpload(
                    sessionLogId,
                    CompleteSessionLogFileUploadRequest(uploadedLogs)
                )
            }

            val responseBody = response.body()
            // A success status with a null body does not count as success; it goes down the
            // error-mapping path too.
            if (response.isSuccessful && responseBody != null) {
                CompleteResult.Success(responseBody)
            } else {
                val errorResponse = ErrorMapper.fromResponse(response)
                mapErrorToResult(errorResponse)
            }
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not reported as a failed
            // upload.
            throw exception
        } catch (ioException: IOException) {
            // IOException is caught before the general Exception branch, so connection problems
            // map to NetworkError and not to Failed.
            CompleteResult.NetworkError
        } catch (exception: Exception) {
            // A null exception message becomes an empty string.
            CompleteResult.Failed(exception.message ?: "")
        }
    }

    // Maps a failed API response to the matching upload result.
    private fun mapErrorToResult(error: ApiError): CompleteResult {
        // The when is an expression with no else branch, so the compiler requires it to cover
        // every ApiError subtype; a new subtype needs a branch here. For example, a ServerError
        // whose code is 500 becomes Failed with "Response code: 500".
        return when (error) {
            is BadRequestError, is ServerError, is ConflictModel -> CompleteResult.Failed("Response code: %s".format(error.code))
            is BadRequestResponse -> CompleteResult.BadRequest
            is AppOutdatedModel -> CompleteResult.NotFound
            is ClientErrorResponse -> CompleteResult.NotPermitted
        }
    }

    /**
     * Callers pick their next step by matching on these cases. Only Success carries the server
     * response, and only Failed carries a message.
     */
    sealed class CompleteResult {
        data class Success(val response: CompleteSessionLogFileUploadResponse) : CompleteResult()
        data object NotFound : CompleteResult()
        data object NetworkError : CompleteResult()
        data object NotPermitted : CompleteResult()
        data object BadRequest : CompleteResult()
        data class Failed(val errorMessage: String) : CompleteResult()
    }

    companion object
}
