package com.server.auditor.ssh.client.synchronization.api.models.srp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a refused move to the new sign-in: the messages on each field the server rejected.
 */
@Serializable
data class SrpMigrationBadRequest(
    @SerialName("security_token") val securityToken: List<String>? = null,
    @SerialName("verifier") val verifier: List<String>? = null,
    @SerialName("salt") val salt: List<String>? = null,
    @SerialName("error") val error: List<String>? = null,
)
