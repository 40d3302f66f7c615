package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks whether an email is still free for a new account; the answer is [Availability]. */
@Serializable
data class CheckEmailModel(
    @SerialName("email") val email: String,
    @SerialName("password") val password: String?,
) {
    @Serializable
    data class Availability(@SerialName("is_available") val isAvailable: Boolean)
}
