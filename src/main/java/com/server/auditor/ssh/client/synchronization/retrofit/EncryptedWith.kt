/*
 * Serializable wrapper identifying, by public key string, what a payload was encrypted with.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EncryptedWith(
    @SerialName("public_key")
    val publicKey: String
)
