package com.server.auditor.ssh.client.ui.auth.signup.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A refused request for a verification code: a reCAPTCHA is needed, or the email is wrong. */
@Serializable
data class SendEmailCodeBadRequest(
    @SerialName("recaptcha_required") val recaptchaRequired: String? = null,
    @SerialName("email") val emailError: String? = null,
)
