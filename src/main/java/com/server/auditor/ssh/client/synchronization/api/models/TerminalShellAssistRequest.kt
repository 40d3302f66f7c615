/*
 * Request body pairing a required prompt with an optional meta object, which defaults to null.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TerminalShellAssistRequest(
    @SerialName("prompt") val prompt: String,
    @SerialName("meta") val meta: TerminalShellAssistMeta? = null,
)
