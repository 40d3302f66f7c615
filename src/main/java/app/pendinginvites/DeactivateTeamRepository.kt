/*
 * Sends a request to deactivate a team trial and turns every outcome into a DeactivateTeamResult
 * value instead of throwing. Each call builds its own authenticated client and runs the request on
 * the injected network dispatcher. Error responses go through ErrorMapper, and then
 * mapErrorToResult picks the result case. Only coroutine cancellation reaches the caller as an
 * exception.
 */
package app.pendinginvites

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.AppOutdatedModel
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.BadRequestResponse
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ConflictModel
import com.server.auditor.ssh.client.models.ErrorMapper
import com.server.auditor.ssh.client.models.ServerError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeactivateTeamRequestBody
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.DowngradeBulkAccountResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import java.io.IOException

class DeactivateTeamRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * Failed carries a message sent by the server. Error wraps an exception that no narrower case
     * covers.
     */
    sealed class DeactivateTeamResult {
        data class Success(val bulkAccount: BulkAccountResponse) : DeactivateTeamResult()
        data class Failed(val errorMessage: String) : DeactivateTeamResult()
        data object NetworkError : DeactivateTeamResult()
        data object AlreadyDeactivated : DeactivateTeamResult()
        data object UnknownError : DeactivateTeamResult()
        data class Error(val exception: Exception) : DeactivateTeamResult()
    }

    suspend fun deactivateTeam(body: DeactivateTeamRequestBody): DeactivateTeamResult {
        // If no authenticated client can be built, the call returns UnknownError before any
        // network work.
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return DeactivateTeamResult.UnknownError

        try {
            val response = withContext(networkDispatcher) {
                restApiClient.postDeactivateTeamTrial(body)
            }
            // Success needs both a 2xx status and a non-null bulkAccount in the body. A 2xx reply
            // with a missing body or bulkAccount is still passed to ErrorMapper.
            val downgradeResponse: DowngradeBulkAccountResponse? = response.body()
            val bulkAccount = downgradeResponse?.bulkAccount
            return if (response.isSuccessful && bulkAccount != null) {
                DeactivateTeamResult.Success(bulkAccount)
            } else {
                val error = ErrorMapper.map(response)
                mapErrorToResult(error)
            }
        } catch (e: IOException) {
            return DeactivateTeamResult.NetworkError
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return DeactivateTeamResult.Error(e)
        }
    }

    /**
     * An IOException from reading the error body escapes here and is caught in deactivateTeam,
     * which turns it into NetworkError.
     */
    @Throws(IOException::class)
    private fun mapErrorToResult(e: ApiError) = when (e) {
        is ClientErrorResponse -> DeactivateTeamResult.AlreadyDeactivated
        is BadRequestError -> {
            // BadRequestError becomes Failed only when its body decodes to CommonApiErrorResponse
            // and gives a non-null errorMessage. Every other path in this branch ends in
            // UnknownError.
            val errorMsg = try {
                ServiceLocator.instance.jsonDefault.run {
                    // A missing body is decoded as empty text. That text does not parse, so the
                    // branch ends in UnknownError.
                    val text = e.errorBody?.string() ?: ""
                    decodeFromString<CommonApiErrorResponse>(text)
                }.errorMessage
            } catch (e: IllegalArgumentException) {
                null
            }
            if (errorMsg != null) {
                DeactivateTeamResult.Failed(errorMsg)
            } else {
                DeactivateTeamResult.UnknownError
            }
        }
        is BadRequestResponse,
        is AppOutdatedModel,
        is ServerError,
        is ConflictModel -> DeactivateTeamResult.UnknownError
    }
}
