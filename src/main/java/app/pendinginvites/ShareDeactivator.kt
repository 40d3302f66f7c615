/*
 * Asks the server, through an authenticated REST client, for the user's shared data ahead of
 * deactivation, and turns every outcome into a DeactivateResult. deactivate builds the client,
 * runs the request on the injected network dispatcher and returns Success only when the response
 * is successful and carries a body. Any other response is passed to mapError, which sorts the
 * ErrorMapper classification into result cases. I/O failures, other exceptions and coroutine
 * cancellation are handled separately, and cancellation is rethrown rather than wrapped.
 */
package app.pendinginvites

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import java.io.IOException

class ShareDeactivator(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    sealed class DeactivateResult {
        data class Success(val bulkData: BulkModelFullData) : DeactivateResult()
        data object AlreadyDeactivated : DeactivateResult()
        data class Error(val exception: Exception) : DeactivateResult()
        data class Failed(val message: String) : DeactivateResult()
        data object NetworkError : DeactivateResult()
        data object UnknownError : DeactivateResult()
    }

    /**
     * If no authenticated client can be built, the method returns UnknownError before any network
     * call is made.
     */
    suspend fun deactivate(): DeactivateResult {
        val restApiClientMaybe = restApiClientFactory.createAuthenticatedRestApiClient()
        if (restApiClientMaybe == null) {
            return DeactivateResult.UnknownError
        }

        val restApiClient = restApiClientMaybe

        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.requestUserSharedDataForDeactivate()
            }
            val bulkData = response.body()
            // A successful status with a null body does not count as success, so it is passed to
            // mapError like an error response.
            if (response.isSuccessful && bulkData != null) {
                DeactivateResult.Success(bulkData)
            } else {
                response.mapError()
            }
        } catch (networkException: IOException) {
            DeactivateResult.NetworkError
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            DeactivateResult.Error(exception)
        }
    }

    private fun Response<BulkModelFullData>.mapError(): DeactivateResult {
        return when (val error = ErrorMapper.map(this)) {
            is ClientErrorResponse -> {
                // A client-error classification is reported as AlreadyDeactivated, not as a
                // failure.
                DeactivateResult.AlreadyDeactivated
            }
            is BadRequestError -> {
                // The error body is decoded into CommonApiErrorResponse. A decoding failure that
                // surfaces as IllegalArgumentException leaves apiResponse null, which ends in
                // UnknownError.
                var apiResponse: CommonApiErrorResponse? = null
                try {
                    apiResponse = ServiceLocator.instance.jsonDefault.decodeFromString(
                        CommonApiErrorResponse.serializer(),
                        error.errorBody()?.string() ?: ""
                    )
                } catch (exception: IllegalArgumentException) {
                    // Parse error occurred, keep parsed response null
                }

                val errorMessage = apiResponse?.errorMessage
                if (errorMessage != null) {
                    DeactivateResult.Failed(errorMessage)
                } else {
                    DeactivateResult.UnknownError
                }
            }
            is BadRequestResponse,
            is ServerError,
            is AppOutdatedModel,
            is ConflictModel -> {
                // The remaining classifications carry no message to show, so they all collapse to
                // UnknownError.
                DeactivateResult.UnknownError
            }
        }
    }
}
