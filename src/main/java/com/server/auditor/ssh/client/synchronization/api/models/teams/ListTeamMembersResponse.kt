package com.server.auditor.ssh.client.synchronization.api.models.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the team's members (`v1/team/members`): each member's user id, email and full name. */
@Serializable
data class ListTeamMembersResponse(
    @SerialName("results") val results: List<TeamMember> = emptyList(),
) {
    @Serializable
    data class TeamMember(
        @SerialName("user_id") val userId: Long,
        @SerialName("email") val email: String,
        @SerialName("full_name") val fullName: String? = null,
    )
}
