package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/**
 * How an open connection is shown in the connections list and tabs: the session it stands for.
 * A connection tab ([ConnectionTabBarItem]) is one, with its title and colours.
 */
open class ConnectionStyle(val connection: TypedSessionId) {

    val connectionId: TypedSessionId get() = connection

    override fun equals(other: Any?): Boolean =
        other is ConnectionStyle && other.javaClass == javaClass && other.connection == connection

    override fun hashCode(): Int = connection.hashCode()

    override fun toString(): String = "ConnectionStyle(connection=$connection)"
}
