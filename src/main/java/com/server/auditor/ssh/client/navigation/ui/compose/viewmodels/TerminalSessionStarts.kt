package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.session2.TerminalSessionStarter
import com.server.auditor.ssh.client.models.connections.Connection

/**
 * Starts terminal sessions to the connections; when none can be queued (an empty list), the
 * caller's error action runs.
 */
fun TerminalSessionStarter.start(connections: List<Connection>, onStartConnectionError: () -> Unit) {
    if (connections.isEmpty()) onStartConnectionError() else startSessions(connections, null)
}
