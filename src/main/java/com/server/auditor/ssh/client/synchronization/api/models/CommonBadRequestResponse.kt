/*
 * Decodes a bad-request body, reading its message from the JSON "error" key, or null when absent.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CommonBadRequestResponse(
    @SerialName(value = "error")
    val errorMessage: String? = null
)
