/*
 * Sends team invitations and keeps a running list of invited members for display. Each
 * inviteTeamMember call puts a new entry at the front of the shared list and notifies the callback
 * that sending has started. It then waits for ShareInviter, updates that same entry's status and
 * message, and notifies again with success or failure. The callback receives the same mutable list
 * on every notification, so entries it already holds change in place.
 */
package app.account

import app.pendinginvites.ShareInviter
import app.pendinginvites.ShareInviter.InviteResult
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import members.InvitedMember
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Sends team member invites and reports the state of every invite to [callback].
 * */
class TeamMemberInviter(
    private val inviteTeamMemberApiRepository: ShareInviter,
    private val callback: InviteCallback
) {
    
    /**
     * This list lasts as long as the object and is never cleared, so it grows with every invite,
     * newest first.
     */
    private val invitedMembers = ArrayList<InvitedMember>()

    /**
     * Looks up the email field name in the resources and returns the first element of that JSON
     * array. A missing field, an empty array or malformed JSON each give an empty string.
     */
    private fun parseInvitedEmail(json: String): String {
        val emailField = TermiusApplication.G().getString(
            R.string.team_trial_via_sharing_json_field_email
        )
        return try {
            val jsonObject = JSONObject(json)
            if (jsonObject.has(emailField)) {
                val array = jsonObject.getJSONArray(emailField)
                if (array.length() != 0) {
                    return array.getString(0)
                }
            }
            ""
        } catch (ex: JSONException) {
            ""
        }
    }

    suspend fun inviteTeamMember(email: String, role: String) {
        // The high 64 bits of a random UUID give each entry its id. A collision is unlikely but
        // not ruled out.
        val uniqueId: Long = UUID.randomUUID().mostSignificantBits
        val invitingMessage = TermiusApplication.G().getString(R.string.role_sending_invite_label, role)

        // Status: 0 while sending, 2 once sent, 1 when sending failed
        val invitedMember = InvitedMember(uniqueId, 0, email, invitingMessage)
        invitedMembers.add(0, invitedMember)
        callback.onInvitingTeamMember(invitedMembers)

        when (val inviteResult = inviteTeamMemberApiRepository.invite(email, role)) {
            is InviteResult.Success -> {
                invitedMember.status = 2
                invitedMember.message = TermiusApplication.G().getString(R.string.role_and_invite_sent, role)
                callback.onSuccessInviteTeamMember(invitedMembers)
            }
            is InviteResult.Failed -> {
                invitedMember.status = 1
                val receivedEmail = parseInvitedEmail(inviteResult.error)
                // The message names the backend's email only when it contains non-whitespace text.
                // Otherwise the generic failure text is used, the same one used for network
                // errors.
                invitedMember.message =
                    if (receivedEmail.isNotEmpty() && !receivedEmail.isBlank())
                        TermiusApplication.G()
                            .getString(R.string.role_backend_could_not_send_invite, role, receivedEmail)
                    else TermiusApplication.G().getString(R.string.role_could_not_send_invite, role)
                callback.onFailedInviteTeamMember(invitedMembers)
            }
            InviteResult.NetworkError -> {
                invitedMember.status = 1
                invitedMember.message = TermiusApplication.G().getString(R.string.role_could_not_send_invite, role)
                callback.onFailedInviteTeamMember(invitedMembers)
            }
            is InviteResult.Error -> {
                invitedMember.status = 1
                invitedMember.message = TermiusApplication.G().getString(R.string.role_could_not_send_invite, role)
                callback.onFailedInviteTeamMember(invitedMembers)
            }

        }
    }
    
    interface InviteCallback {
        fun onInvitingTeamMember(invitedMembers: List<InvitedMember>)
        fun onFailedInviteTeamMember(invitedMembers: List<InvitedMember>)
        fun onSuccessInviteTeamMember(invitedMembers: List<InvitedMember>)
    }
}
