package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName

/**
 * Each list holds error messages for one request field. A field stays null when the response omits
 * it.
 */
data class TeamPublicKeyBadRequestResponse(
    @SerialName("public_key")
    val publicKey: List<String>? = null,
    @SerialName("team")
    val team: List<String>? = null,
    @SerialName("device")
    val device: List<String>? = null
)
