/*
 * Requests a team trial extension and turns the response into a sealed result. The call runs on
 * ServiceLocator.ioDispatcher. A successful response with a body yields the valid-until string and
 * the extension count. An error response goes through ErrorMapper.fromResponse and then mapError,
 * which picks a result for each error type. I/O exceptions become NetworkError, and any other
 * exception is wrapped in Error.
 */
package app.pendinginvites

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import java.io.IOException

class TrialExtensionRepository (
    private val restApiClientFactory: SyncRestApiClientFactory
) {
    suspend fun fetchTrialExtension(): TrialExtensionResult {
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return TrialExtensionResult.UnknownError

        return try {
            val response = withContext(ServiceLocator.ioDispatcher) {
                restApiClient.requestTeamTrialExtension()
            }

            val responseModel = response.body()
            if (response.isSuccessful && responseModel != null) {
                TrialExtensionResult.Success(
                    responseModel.validUntil,
                    responseModel.extendedTimes
                )
            } else {
                // Reached only for an unsuccessful status or a null body.
                mapError(ErrorMapper.fromResponse(response))
            }
        } catch (e: IOException) {
            TrialExtensionResult.NetworkError
        } catch (e: Exception) {
            TrialExtensionResult.Error(e)
        }
    }

    private fun mapError(error: ApiError): TrialExtensionResult {
        return when (error) {
            is BadRequestResponse -> error.response?.errorMessage?.let {
                TrialExtensionResult.NotAllowed
            } ?: TrialExtensionResult.UnknownError

            is ServerError -> error.message?.let {
                TrialExtensionResult.Failed(it)
            } ?: TrialExtensionResult.UnknownError

            is ClientErrorResponse, is BadRequestError -> {
                // kotlinx.serialization reports decoding failures as SerializationException, a
                // subclass of IllegalArgumentException, so a malformed or absent body ends up as
                // null here.
                val errorModel = try {
                    val json = ServiceLocator.jsonDefault
                    val errorBody = error.errorBody?.string() ?: ""
                    json.decodeFromString(CommonApiErrorResponse.serializer(), errorBody)
                } catch (e: IllegalArgumentException) {
                    null
                }

                // A body that decodes but carries no errorMessage also falls through to
                // UnknownError.
                errorModel?.let {
                    it.errorMessage?.let { message ->
                        TrialExtensionResult.Failed(message)
                    }
                } ?: TrialExtensionResult.UnknownError
            }

            is AppOutdatedModel, is ConflictModel -> TrialExtensionResult.UnknownError
        }
    }

    /**
     * Only Failed carries a message, and it comes from the server; NotAllowed and UnknownError
     * carry no detail.
     */
    sealed class TrialExtensionResult {
        data class Success(
            val validUntil: String,
            val extendedTimes: Int
        ) : TrialExtensionResult()

        data class Failed(val message: String) : TrialExtensionResult()

        data object NetworkError : TrialExtensionResult()
        data object NotAllowed : TrialExtensionResult()
        data object UnknownError : TrialExtensionResult()

        data class Error(val exception: Exception) : TrialExtensionResult()
    }
}
