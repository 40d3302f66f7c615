/*
 * Request body that sends a password hash under the serialized key password, not passwordHash.
 */
package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObtainSecurityTokenRequest(
    @SerialName("password") val passwordHash: String
)
