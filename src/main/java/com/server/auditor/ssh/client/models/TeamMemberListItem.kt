package com.server.auditor.ssh.client.models

/**
 * A row of the team members list: the invite button, an invitation the user has received but not
 * accepted yet, or a member the user invited (with the invitation's status while it is open).
 * avatarColorKey marks the rows whose avatar gets the highlight border.
 */
sealed class TeamMemberListItem {

    object InviteItem : TeamMemberListItem()

    data class PendingInvitationItem(
        val name: String,
        val email: String,
        val avatarUrl: String?,
        val firstLetter: String,
        val avatarPlaceholderRes: Int,
        val avatarColorKey: Boolean
    ) : TeamMemberListItem()

    data class InvitationItem(
        val name: String,
        val email: String,
        val avatarUrl: String?,
        val firstLetter: String,
        val avatarPlaceholderRes: Int,
        val avatarColorKey: Boolean,
        val invitationStatus: TeamMemberInvitationStatus?
    ) : TeamMemberListItem()
}
