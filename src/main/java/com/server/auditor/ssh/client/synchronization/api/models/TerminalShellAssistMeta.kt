package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the generated command will run: the remote OS, the transport and the shell.
 */
@Serializable
data class TerminalShellAssistMeta(
    @SerialName("os") val os: String,
    @SerialName("transport") val transport: String,
    @SerialName("shell") val shell: String,
)
