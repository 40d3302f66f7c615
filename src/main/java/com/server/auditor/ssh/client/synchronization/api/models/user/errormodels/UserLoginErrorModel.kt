package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error body of a refused request that checks the account's password: whether the account's
 * sign-ins are blocked for now. A body without the field decodes as not blocked.
 */
@Serializable
data class UserLoginErrorModel(
    @SerialName("auth_blocked")
    val authBlocked: Boolean? = null
) {
    fun isAuthBlocked(): Boolean = authBlocked == true
}
