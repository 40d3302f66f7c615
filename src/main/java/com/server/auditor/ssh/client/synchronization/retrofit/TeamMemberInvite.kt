/*
 * Serializable record holding one email string, serialized under the name email.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamMemberInvite(
    @SerialName("email")
    val email: String
)
