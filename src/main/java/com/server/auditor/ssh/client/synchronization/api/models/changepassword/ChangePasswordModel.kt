package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A password change: the SHA-256 digests of the new and old passwords, the account's salts, every
 * record of the account encrypted with the key of the new password, the two-factor code when the
 * account has one, and the personal key set sealed anew.
 */
@Serializable
data class ChangePasswordModel(
    @SerialName("new_password") val newPassword: String,
    @SerialName("old_password") val oldPassword: String,
    @SerialName("salt") val salt: String?,
    @SerialName("hmac_salt") val hmacSalt: String?,
    @SerialName("items") val items: List<EntityChangePasswordModel>,
    @SerialName("otp_token") val otp: String?,
    @SerialName("personal_keyset") val personalKeySet: EncryptedPersonalKeySetRequest,
)
