/*
 * Clones a session's connection, tags where it came from, and opens the clone as an SFTP
 * connection, sending each resulting host id to the terminal-screen channel.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Avo

suspend fun HomeScreenViewModel.duplicateSftpConnection(id: TypedSessionId) {
    // An SFTP id counts as a duplicated tab; any other id type is tagged as coming from the tab
    // context menu.
    val connectionOrigin = if (id is TypedSessionId.Sftp) {
        Avo.ConnectionOrigin.DUPLICATED_TAB
    } else {
        Avo.ConnectionOrigin.TAB_CONTEXT_MENU
    }
    cloneConnectionUseCase.getConnectionCopy(id.sessionId)
        ?.apply { this.connectionOrigin = connectionOrigin }
        ?.let { connection ->
            startSftpConnectionsUseCase.connectAll(listOf(connection)) { hostId ->
                _openTerminalScreen.send(hostId)
            }
        }
}
