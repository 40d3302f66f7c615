package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A change of the account's email, confirmed by a security token of the signed-in user. */
@Serializable
data class ChangeEmailRequest(
    @SerialName("email") val email: String?,
    @SerialName("password") val password: String?,
    @SerialName("security_token") val securityToken: String?,
)
