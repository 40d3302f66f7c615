package members

/** An invite being sent to a team member: its id, status (0 sending, 1 failed, 2 sent), email and message. */
class InvitedMember(
    val id: Long,
    var status: Int,
    val email: String,
    var message: String,
)
