package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding JSON missing either snake_case key fails instead of
 * defaulting.
 */
@Serializable
data class Auth2faModel(
    @SerialName("security_token")
    val securityToken: String,
    @SerialName("otp_token")
    val otpToken: String
)
