/*
 * Describes one device's public key entry as a JSON-serializable model.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only device_id must be present; a missing public_key or generated_at decodes to null, and
 * generated_at stays an unparsed string.
 */
@Serializable
data class TeamPublicKey(
    @SerialName("device_id")
    val deviceId: Long,
    @SerialName("public_key")
    val publicKey: String? = null,
    @SerialName("generated_at")
    val generatedAt: String? = null
)
