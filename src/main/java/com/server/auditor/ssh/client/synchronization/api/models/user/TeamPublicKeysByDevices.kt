package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The team's members, their devices and the public key each device generated.
 */
@Serializable
data class TeamPublicKeysByDevices(
    @SerialName("users") val users: List<TeamPublicKeyUser> = emptyList(),
    @SerialName("devices") val devices: List<TeamPublicKeyDevice> = emptyList(),
    @SerialName("public_keys") val publicKey: List<TeamPublicKey> = emptyList(),
)
