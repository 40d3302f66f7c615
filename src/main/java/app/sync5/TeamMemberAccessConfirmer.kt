/*
 * Confirms a team member's access by sending that member's identity, user id and code, together
 * with the local key pair, to the repository. The outcome is reported through the callback, keyed
 * by the team member id. The local keys are checked before any repository call: an empty private
 * key, or either key being null, ends in the failure callback. Every path ends in exactly one
 * callback call.
 */
package app.sync5

import app.logging.Logger2
import app.pendinginvites.ConfirmAccessToTeamMemberRepository
import com.server.auditor.ssh.client.app.TermiusStorage

class TeamMemberAccessConfirmer(
    private val confirmAccessToTeamMemberRepository: ConfirmAccessToTeamMemberRepository,
    private val termiusStorage: TermiusStorage,
    private val callback: ConfirmAccessCallback
) {
    interface ConfirmAccessCallback {
        fun onTeamMemberConfirmingAccessSuccess(teamMemberId: Int)
        fun onTeamMemberConfirmingAccessFailed(teamMemberId: Int)
    }

    suspend fun confirmAccess(teamMemberId: Int, teamMemberUserId: Int, code: String, teamMemberUserIdentity: ByteArray) {

        val isPrivateKeyNotEmpty = termiusStorage.isPrivateKeyNotEmpty()
        if (!isPrivateKeyNotEmpty) {
            callback.onTeamMemberConfirmingAccessFailed(teamMemberId)
            return
        }
        val publicKey = termiusStorage.getPublicKey()
        val privateKey = termiusStorage.getPrivateKey()
        // Passing the emptiness check does not guarantee either getter returns a value, and the
        // repository call needs both keys, so each is checked for null again.
        if (publicKey == null || privateKey == null) {
            callback.onTeamMemberConfirmingAccessFailed(teamMemberId)
            return
        }

        when (val confirmAccessResult = confirmAccessToTeamMemberRepository.confirmAccessToTeamMember(
                teamMemberUserIdentity,
                publicKey,
                privateKey,
                teamMemberUserId,
                code
            )
        ) {
            ConfirmAccessToTeamMemberRepository.ConfirmResult.Success -> callback.onTeamMemberConfirmingAccessSuccess(
                teamMemberId
            )
            ConfirmAccessToTeamMemberRepository.ConfirmResult.Failed -> callback.onTeamMemberConfirmingAccessFailed(
                teamMemberId
            )
            is ConfirmAccessToTeamMemberRepository.ConfirmResult.Error -> {
                // The exception is logged, but the caller only sees an ordinary failure, the same
                // as a Failed result.
                Logger2.logException(confirmAccessResult.exception)
                callback.onTeamMemberConfirmingAccessFailed(teamMemberId)
            }
        }
    }
}
