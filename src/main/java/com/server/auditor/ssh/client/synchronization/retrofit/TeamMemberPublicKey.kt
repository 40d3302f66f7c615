/*
 * Member key record: public_key defaults to null when missing; has_team_key is required.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamMemberPublicKey(
    @SerialName("public_key")
    val publicKey: String? = null,
    @SerialName("has_team_key")
    val hasTeamKey: Boolean
)
