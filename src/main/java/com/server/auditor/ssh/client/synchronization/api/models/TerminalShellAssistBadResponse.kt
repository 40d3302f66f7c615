/*
 * Decodes a body that lists messages under "prompt".
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * promptErrors has no default, so a body without "prompt" fails to decode.
 */
@Serializable
data class TerminalShellAssistBadResponse(
    @SerialName("prompt")
    val promptErrors: List<String>
)
