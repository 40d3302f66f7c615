/*
 * Decodes an error body into optional message lists keyed by public key, team and device.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so a body that lacks any key still decodes.
 */
@Serializable
data class TeamPublicKeyBadRequestResponse(
    @SerialName("public_key")
    val publicKey: List<String>? = null,
    @SerialName("team")
    val team: List<String>? = null,
    @SerialName("device")
    val device: List<String>? = null
)
