package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A refused email check: a reCAPTCHA the server wants first, or what is wrong with the email. */
@Serializable
data class CheckUsernameBadRequest(
    @SerialName("recaptcha_required") val recaptchaRequired: String? = null,
    @SerialName("email") val usernameError: String? = null,
)
