/*
 * Response body whose one "result" string has no default, so decoding fails if it is missing.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TerminalShellAssistResponse(
    @SerialName("result") val result: String,
)
