/*
 * Carries an encryption key encrypted for one user, named by id.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * encryptedForUserId serializes as encrypted_for.
 */
@Serializable
data class NewEncryptedEncryptionKey(
    @SerialName("encrypted_for")
    val encryptedForUserId: Int,
    @SerialName("encrypted_key")
    val encryptedKey: String
)
