/*
 * Holds the salt and identifier strings decoded from JSON keys "salt" and "identifier".
 */
package com.server.auditor.ssh.client.synchronization.api.models.srp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing.
 */
@Serializable
data class SrpSaltResponse(
    @SerialName("salt")
    val salt: String,
    @SerialName("identifier")
    val identifier: String
)
