package com.server.auditor.ssh.client.synchronization.api.models.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the team's invitations not yet accepted (`v1/team/invitations`): each invited address. */
@Serializable
data class ListPendingInvitesResponse(
    @SerialName("results") val results: List<PendingInvite> = emptyList(),
) {
    @Serializable
    data class PendingInvite(
        @SerialName("email") val email: String,
    )
}
