/*
 * Decodes an API error body, reading its message from the JSON "detail" key, or null when absent.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CommonApiErrorResponse(
    @SerialName(value = "detail")
    val errorMessage: String? = null
)
