package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The REST sign-in's request: the account's email, the password's hash, the codes and this device. */
@Serializable
data class UserAuthModel(
    @SerialName("username")
    val username: String,
    @SerialName("password")
    val password: String,
    @SerialName("authy_token")
    val otpToken: String? = null,
    @SerialName("firebase_token")
    val firebaseToken: String? = null,
    @SerialName("device")
    val device: DeviceModel
)
