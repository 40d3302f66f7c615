/*
 * Serializable request body: securityToken maps to the JSON key security_token, while verifier and
 * salt keep their property names as keys.
 */
package com.server.auditor.ssh.client.synchronization.api.models.srp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SrpMigrationOldPasswordRequest(
    @SerialName("security_token")
    val securityToken: String,
    val verifier: String,
    val salt: String
)
