/*
 * Fetches a team member's public keys and turns the repository result into exactly one callback
 * call. The caller's position is passed back unchanged on every path so the caller can match the
 * answer to the item that asked for it.
 */
package app.sync5

import app.logging.Logger2
import app.pendinginvites.TeamMemberKeysRepository
import com.server.auditor.ssh.client.synchronization.retrofit.TeamMemberPublicKey

class RequestPublicKeyUseCase(
    private val requestTeamMemberPublicKeyRepository: TeamMemberKeysRepository,
    private val callback: RequestPublicKeyCallback
) {
    interface RequestPublicKeyCallback {
        fun onRequestTeamMemberPublicKeyFailed(position: Int)
        fun onRequestTeamMemberPublicKeySuccess(teamMemberId: Int, objects: List<TeamMemberPublicKey>, position: Int)
        fun onRequestTeamMemberPublicKeyNetworkError(position: Int)

    }

    suspend fun requestPublicKeys(teamMemberId: Int, position: Int) {
        // Only NetworkError has its own callback, and Success also passes the member id and the
        // fetched key objects.
        when (val resultKeys = requestTeamMemberPublicKeyRepository.fetchTeamMemberPublicKeys(teamMemberId)) {
            TeamMemberKeysRepository.KeysFetchResult.Failed -> callback.onRequestTeamMemberPublicKeyFailed(position)
            TeamMemberKeysRepository.KeysFetchResult.NetworkError -> callback.onRequestTeamMemberPublicKeyNetworkError(position)
            is TeamMemberKeysRepository.KeysFetchResult.Success -> callback.onRequestTeamMemberPublicKeySuccess(teamMemberId, resultKeys.teamMemberPublicKey.objects, position)
            is TeamMemberKeysRepository.KeysFetchResult.Error -> {
                // An Error result is logged and then reported through the same failure callback as
                // Failed, so the callback cannot tell the two apart.
                Logger2.logException(resultKeys.e)
                callback.onRequestTeamMemberPublicKeyFailed(position)
            }
        }
    }
}
