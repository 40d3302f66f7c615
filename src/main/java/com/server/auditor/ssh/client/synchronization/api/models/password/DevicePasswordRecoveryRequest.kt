package com.server.auditor.ssh.client.synchronization.api.models.password

import com.server.auditor.ssh.client.synchronization.api.models.changepassword.EntityChangePasswordModel
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new password set on this device: the SHA-256 of the new password, the personal key set sealed
 * with it, every record encrypted anew and the account's new salts.
 */
@Serializable
data class DevicePasswordRecoveryRequest(
    @SerialName("username") val username: String,
    @SerialName("password") val password: String,
    @SerialName("personal_keyset") val personalKeySet: EncryptedPersonalKeySetRequest,
    @SerialName("items") val items: List<EntityChangePasswordModel>,
    @SerialName("salt") val salt: String,
    @SerialName("hmac_salt") val hmacSalt: String,
)
