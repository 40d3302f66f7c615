package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.sshconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The encrypted content of an SSH config in the bulk: its connection and terminal settings.
 */
@Serializable
data class SshConfigContent(
    @SerialName("port") val port: Int? = null,
    @SerialName("charset") val charset: String? = null,
    @SerialName("color_scheme") val colorScheme: String? = null,
    @SerialName("font_size") val fontSize: Int? = null,
    @SerialName("cursor_blink") val cursorBlink: Boolean = false,
    @SerialName("port_forwarding") val portForwarding: Boolean = false,
    @SerialName("keep_alive_packages") val keepAlivePackages: Int? = null,
    @SerialName("use_ssh_key") val useSshKey: Boolean = false,
    @SerialName("timeout") val timeout: Int? = null,
    @SerialName("strict_host_key_check") val strictHostKeyCheck: Boolean = false,
    @SerialName("use_mosh") val useMosh: Boolean = false,
    @SerialName("mosh_server_command") val moshServerCommand: String? = null,
    @SerialName("agent_forwarding") val agentForwarding: Boolean = false,
    @SerialName("env_variables") val environmentVariables: String? = null,
    @SerialName("version") val version: Int = 1,
)
