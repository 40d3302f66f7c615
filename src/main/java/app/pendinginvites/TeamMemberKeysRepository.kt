/*
 * Fetches a team's member public keys through an authenticated REST client and turns every outcome
 * into one sealed result. The blocking call runs on the injected dispatcher. A missing client, an
 * unsuccessful status or an empty body becomes Failed. I/O exceptions become NetworkError, and any
 * other exception is wrapped in Error.
 */
package app.pendinginvites

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.TeamMemberPublicKeyCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class TeamMemberKeysRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    suspend fun fetchTeamMemberPublicKeys(teamId: Int): KeysFetchResult {
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return KeysFetchResult.Failed

        return try {
            val response = withContext(networkDispatcher) {
                // execute() blocks the calling thread, which is why it sits inside withContext on
                // networkDispatcher instead of the caller's context.
                restApiClient.requestTeamMemberPublicKeyCollection(teamId).execute()
            }

            val teamMemberPublicKey = response.body()
            // A successful status with a null body still yields Failed, so Success always holds a
            // non-null collection.
            if (response.isSuccessful && teamMemberPublicKey != null) {
                KeysFetchResult.Success(teamMemberPublicKey)
            } else {
                KeysFetchResult.Failed
            }
        } catch (e: IOException) {
            KeysFetchResult.NetworkError
        } catch (e: Exception) {
            KeysFetchResult.Error(e)
        }
    }

    sealed class KeysFetchResult {
        data class Success(
            val teamMemberPublicKey: TeamMemberPublicKeyCollection
        ) : KeysFetchResult()
        data object Failed : KeysFetchResult()
        data object NetworkError : KeysFetchResult()
        data class Error(val e: Exception) : KeysFetchResult()
    }
}
