/*
 * Decodes the JSON "error" array into errors, falling back to an empty list when that key is
 * absent.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorRegisterBadRequestResponse(
    @SerialName("error") val errors: List<String> = emptyList(),
)
