package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A new TOTP two-factor registration: the shared secret, its issuer and the account name. */
@Serializable
data class RegisterTOTPResponse(
    @SerialName("secret") val secret: String,
    @SerialName("issuer") val issuer: String,
    @SerialName("account") val account: String,
)
