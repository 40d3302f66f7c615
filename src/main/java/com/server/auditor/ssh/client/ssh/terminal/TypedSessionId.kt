/*
 * Tags a session id with its kind, and each kind reports a connection type.
 */
package com.server.auditor.ssh.client.ssh.terminal

import com.server.auditor.ssh.client.models.connections.ConnectionType
import portforwarding.PortForwardingType

/**
 * The id of an open session together with what kind of session it is.
 */
sealed interface TypedSessionId {
    val sessionId: Int
    val connectionType: ConnectionType

    data class Terminal(override val sessionId: Int, override val connectionType: ConnectionType) : TypedSessionId

    /**
     * SFTP and port-forwarding sessions always report ssh.
     */
    data class Sftp(override val sessionId: Int) : TypedSessionId {
        override val connectionType: ConnectionType get() = ConnectionType.ssh
    }

    data class PortForwarding(override val sessionId: Int, val ruleType: PortForwardingType) : TypedSessionId {
        override val connectionType: ConnectionType get() = ConnectionType.ssh
    }
}
