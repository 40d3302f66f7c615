package com.server.auditor.ssh.client.navigation.teamtrialviasharing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An invitation of a colleague to the team: the email and the role to give.
 */
@Serializable
data class InviteRequest(
    @SerialName("email") val email: String,
    @SerialName("role") val role: String,
)
