/*
 * Request body pairing a team name with a list of member invites, serialized to JSON under the
 * keys team_name and invites.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTeamTrialRequest(
    @SerialName("team_name")
    val teamName: String,
    @SerialName("invites")
    val invites: List<TeamMemberInvite>
)
