/*
 * Wraps one public key string, serialized by kotlinx.serialization under the snake_case key
 * "public_key" instead of the property name.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorePublicKeyRequestBody(
    @SerialName("public_key")
    val publicKey: String
)
