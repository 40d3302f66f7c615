/*
 * Renames the connection behind a terminal or SFTP session, then refreshes its notification and
 * tells connection listeners.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

suspend fun HomeScreenViewModel.updateSessionAlias(
    id: TypedSessionId,
    alias: String
) {
    // Any other id type, or a session without a connection, returns with nothing changed.
    val connection: Connection = when (id) {
        is TypedSessionId.Terminal -> sessionManager.getTerminalConnectionHolder(id.sessionId)?.activeConnection
        is TypedSessionId.Sftp -> sessionManager.getLibTermiusSftpSession(id.sessionId)?.connection
        else -> null
    } ?: return

    connection.alias = alias
    // The notification is keyed by the connection id narrowed to Int.
    sessionManager.updateNotification(connection.id.toInt())
    terminalSessionHelper.notifyConnectionsChanged()
}
