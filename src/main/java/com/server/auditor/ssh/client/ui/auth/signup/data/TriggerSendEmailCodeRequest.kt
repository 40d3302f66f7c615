package com.server.auditor.ssh.client.ui.auth.signup.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks the server to mail a sign-up verification code, with the reCAPTCHA or integrity token. */
@Serializable
data class TriggerSendEmailCodeRequest(
    @SerialName("email") val email: String,
    @SerialName("token") val token: String,
)
