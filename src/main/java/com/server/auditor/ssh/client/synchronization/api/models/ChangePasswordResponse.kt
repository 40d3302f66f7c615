package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The cloud's answer to a password change: the account's new API token and the new salts its key is made with. */
@Serializable
data class ChangePasswordResponse(
    @SerialName("token") val token: String?,
    @SerialName("salt") val salt: String?,
    @SerialName("hmac_salt") val hmacSalt: String?,
)
