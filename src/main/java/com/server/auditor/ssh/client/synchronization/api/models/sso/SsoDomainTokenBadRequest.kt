/*
 * Models the JSON body of a rejected SSO domain token request; each absent string list stays null.
 */
package com.server.auditor.ssh.client.synchronization.api.models.sso

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsoDomainTokenBadRequest(
    @SerialName("error")
    val errors: List<String>? = null,
    @SerialName("auth_code")
    val authCode: List<String>? = null
)
