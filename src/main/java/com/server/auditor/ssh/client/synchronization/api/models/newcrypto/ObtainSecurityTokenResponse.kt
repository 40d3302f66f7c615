/*
 * Response model with one required field, the token string, which decoding needs present.
 */
package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.Serializable

@Serializable
data class ObtainSecurityTokenResponse(
    val token: String
)
