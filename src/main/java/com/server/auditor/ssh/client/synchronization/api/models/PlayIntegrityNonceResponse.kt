/*
 * Carries one nonce string, read by kotlinx.serialization from the JSON key "nonce".
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayIntegrityNonceResponse (
    @SerialName("nonce")
    val nonce: String
)
