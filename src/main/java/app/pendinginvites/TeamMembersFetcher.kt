/*
 * Fetches the team's members through an authenticated REST client on the injected network
 * dispatcher and turns each outcome into a TeamMembersResult. A successful response with a body
 * becomes Success. Any other response goes through ErrorMapper and mapErrorResponse and becomes a
 * Failed message, while IOExceptions and other exceptions become NetworkError and Error.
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
import com.server.auditor.ssh.client.synchronization.api.models.teams.ListTeamMembersResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class TeamMembersFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    sealed class TeamMembersResult {
        data class Success(val inviteResponse: ListTeamMembersResponse) : TeamMembersResult()
        data object NetworkError : TeamMembersResult()
        data class Failed(val error: String) : TeamMembersResult()
        data class Error(val exception: Exception) : TeamMembersResult()
    }

    suspend fun fetchTeamMembers(): TeamMembersResult {
        // Without an authenticated client no request is made, and the result is Failed with no
        // message.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient() ?: return TeamMembersResult.Failed("")
        return try {
            val response: Response<ListTeamMembersResponse> =
                withContext(networkDispatcher) {
                    sri.listTeamMembers(0, 100)
                }

            val data = response.body()
            // Success needs both a successful status and a non-null body; a successful but empty
            // response is mapped as an error.
            if (response.isSuccessful && data != null) {
                TeamMembersResult.Success(data)
            } else {
                val errorResponse: ApiError = ErrorMapper.map(response)
                mapErrorResponse(errorResponse)
            }
        } catch (e: IOException) {
            TeamMembersResult.NetworkError
        } catch (e: Exception) {
            TeamMembersResult.Error(e)
        }
    }

    /**
     * The when has no else branch, so every ApiError subtype must be listed here. Unlike in
     * PendingInvitesFetcher, BadRequestResponse is not parsed; its raw text becomes the message as
     * it stands.
     */
    private fun mapErrorResponse(apiError: ApiError): TeamMembersResult =
        when (apiError) {
            is ClientErrorResponse, is BadRequestError -> {
                val body: CommonApiErrorResponse? = apiError.decode()
                TeamMembersResult.Failed(body?.errorMessage.orEmpty())
            }

            is BadRequestResponse, is ServerError, is AppOutdatedModel, is ConflictModel ->
                TeamMembersResult.Failed(apiError.rawText().orEmpty())
        }

    /**
     * Decodes the error's raw text, with null treated as empty, into T using the shared Json
     * instance. It returns null when parsing throws an IllegalArgumentException, so the caller
     * ends up with an empty message.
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
