package app.pendinginvites

import com.server.auditor.ssh.client.synchronization.api.models.user.CreateATeamResponse
import com.server.auditor.ssh.client.synchronization.retrofit.CreateTeamTrialRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.TeamMemberInvite
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Wraps team creation in a suspend call whose outcomes become CreateTeamResult values, so callers
 * branch on a type instead of catching exceptions.
 */
class TeamRepository(
    private val clientFactory: SyncRestApiClientFactory,
    private val dispatcher: CoroutineDispatcher,
) {

    sealed class CreateTeamResult {
        data class Success(val createTeamResponse: CreateATeamResponse) : CreateTeamResult()
        data class Failed(private val error: String) : CreateTeamResult()
        data object NetworkError : CreateTeamResult()
        data class Error(private val exception: Exception) : CreateTeamResult()
    }

    /**
     * Sends one TeamMemberInvite per email, in list order, with the team name.
     */
    suspend fun createTeam(name: String, emails: List<String>): CreateTeamResult {
        // Without an authenticated client, nothing is sent and the result is Failed.
        val sri = clientFactory.createAuthenticatedRestApiClient()
            ?: return CreateTeamResult.Failed("")

        return try {
            // Only request building and the call run on the injected dispatcher; the response is
            // checked on the caller's context.
            val response = withContext(dispatcher) {
                val invites = emails.map { email: String -> TeamMemberInvite(email) }
                val request = CreateTeamTrialRequest(name, invites)
                sri.postCreateTeamForTrial(request)
            }

            val body = response.body()
            // A successful status with a null body still yields Failed.
            if (response.isSuccessful && body != null) {
                CreateTeamResult.Success(body)
            } else {
                CreateTeamResult.Failed("")
            }
        } catch (e: IOException) {
            CreateTeamResult.NetworkError
        } catch (e: Exception) {
            CreateTeamResult.Error(e)
        }
    }
}
