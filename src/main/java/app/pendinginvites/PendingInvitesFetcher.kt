/*
 * Fetches the team's pending invitations through an authenticated REST client and turns every
 * outcome into a PendingInvitesResult instead of throwing. fetchPendingInvites runs the request on
 * the injected network dispatcher. It returns Success only for a successful response that has a
 * body; otherwise ErrorMapper classifies the response and mapErrorResponse pulls a message out of
 * it. IOExceptions become NetworkError, and any other exception becomes Error.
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
import com.server.auditor.ssh.client.synchronization.api.models.CommonBadRequestResponse
import com.server.auditor.ssh.client.synchronization.api.models.teams.ListPendingInvitesResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class PendingInvitesFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    sealed class PendingInvitesResult {
        data class Success(val inviteResponse: ListPendingInvitesResponse) : PendingInvitesResult()
        data object NetworkError : PendingInvitesResult()
        data class Failed(val error: String) : PendingInvitesResult()
        data class Error(val exception: Exception) : PendingInvitesResult()
    }


    suspend fun fetchPendingInvites(): PendingInvitesResult {
        // If no authenticated client can be created, no request is sent and the result is Failed
        // with no message.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient() ?: return PendingInvitesResult.Failed("")
        return try {
            val response: Response<ListPendingInvitesResponse> =
                withContext(networkDispatcher) {
                    sri.listPendingTeamInvitations(100, 0)
                }

            val data = response.body()
            // A successful status with a null body is not treated as Success; it goes through
            // ErrorMapper like a failed response.
            if (response.isSuccessful && data != null) {
                PendingInvitesResult.Success(data)
            } else {
                val errorResponse: ApiError = ErrorMapper.map(response)
                mapErrorResponse(errorResponse)
            }
        } catch (e: IOException) {
            PendingInvitesResult.NetworkError
        } catch (e: Exception) {
            PendingInvitesResult.Error(e)
        }
    }

    /**
     * The when has no else branch, so it has to name every ApiError subtype, and adding a subtype
     * stops this from compiling. A bad request reads its message through commonResponse, other
     * client errors decode their raw text, and the remaining cases pass the raw text on unchanged.
     */
    private fun mapErrorResponse(apiError: ApiError): PendingInvitesResult =
        when (apiError) {
            is BadRequestResponse -> {
                val body: CommonBadRequestResponse? = apiError.commonResponse()
                PendingInvitesResult.Failed(body?.errorMessage.orEmpty())
            }

            is ClientErrorResponse, is BadRequestError -> {
                val body: CommonApiErrorResponse? = apiError.decode()
                PendingInvitesResult.Failed(body?.errorMessage.orEmpty())
            }

            is ServerError, is AppOutdatedModel, is ConflictModel ->
                PendingInvitesResult.Failed(apiError.rawText().orEmpty())
        }

    /**
     * Parses the error's raw text as T with the shared default Json instance, treating a null text
     * as empty. Parse failures give null, since kotlinx serialization reports them as
     * IllegalArgumentException subtypes, so callers fall back to an empty message.
     */
    private inline fun <reified T> ApiError.decode(): T? =
        try {
            ServiceLocator.instance.getJsonDefault().run {
                val text = this@decode.rawText().orEmpty()
                decodeFromString<T>(text)
            }
        } catch (e: IllegalArgumentException) {
            null
        }

    companion object
}
