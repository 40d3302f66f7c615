/*
 * Serializable request body pairing an encrypted private key with a public key.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under snake_case keys.
 */
@Serializable
data class EncryptedPersonalKeySetRequest(
    @SerialName("encrypted_private_key")
    val encryptedPrivateKey: String,
    @SerialName("public_key")
    val publicKey: String
)
