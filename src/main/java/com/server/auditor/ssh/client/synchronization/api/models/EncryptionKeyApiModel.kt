package com.server.auditor.ssh.client.synchronization.api.models

import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedWith
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A vault's encryption key as the account receives it: sealed to the account's key, with the
 * vault it opens and the account's role there.
 */
@Serializable
data class EncryptionKeyApiModel(
    @SerialName("original_key")
    val originalKey: Long,
    @SerialName("encrypted_key")
    val encryptedKey: String,
    @SerialName("encrypted_with")
    val encryptedWith: EncryptedWith,
    @SerialName("is_default")
    val isDefault: Boolean = false,
    val role: String = "",
)
