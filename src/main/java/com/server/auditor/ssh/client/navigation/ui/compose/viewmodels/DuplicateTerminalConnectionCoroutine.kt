/*
 * Clones a session's connection, tags where it came from, and starts the clone as a new terminal
 * session.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Avo

suspend fun HomeScreenViewModel.duplicateTerminalConnection(id: TypedSessionId) {
    val connectionOrigin = if (id is TypedSessionId.Terminal) {
        Avo.ConnectionOrigin.DUPLICATED_TAB
    } else {
        Avo.ConnectionOrigin.TAB_CONTEXT_MENU
    }

    // If no copy comes back, the call does nothing; the origin is set before the connection
    // starts.
    cloneConnectionUseCase.getConnectionCopy(id.sessionId)
        ?.apply { this.connectionOrigin = connectionOrigin }
        ?.let { connection -> startTerminalConnectionsUseCase.startSessions(listOf(connection), null) }
}
