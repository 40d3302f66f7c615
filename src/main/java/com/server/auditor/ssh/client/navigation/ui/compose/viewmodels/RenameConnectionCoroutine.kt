/*
 * Opens the rename dialog for a terminal or SFTP session: a view-model coroutine finds the
 * session's active connection, reads the saved host title off the main thread, derives the current
 * alias and publishes a RenameRequest.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.terminal.ai.ConnectionAliases
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import app.di.ServiceContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun HomeScreenViewModel.renameConnection(id: TypedSessionId) {
    viewModelScope.launch {
        // Any id that is not a Terminal id is treated as an SFTP session.
        val alias = when (id) {
            is TypedSessionId.Terminal -> {
                // A missing holder or connection ends the coroutine early and leaves the dialog
                // state unchanged.
                val holder = sessionManager.getTerminalConnectionHolder(id.sessionId) ?: return@launch
                val conn = holder.activeConnection ?: return@launch
                // A connection without a hostId, or one whose host row is missing, passes a null
                // title to the alias lookup.
                val title = conn.hostId?.let { hostId ->
                    withContext(Dispatchers.IO) {
                        ServiceContainer.getInstance().hostsDBAdapter.getItemByLocalId(hostId)?.title
                    }
                }
                ConnectionAliases.getConnectionAlias(conn, title)
            }

            else -> {
                val session = sessionManager.getLibTermiusSftpSession(id.sessionId) ?: return@launch
                // An SFTP session whose connection is not an ActiveConnection is skipped in the
                // same way.
                val conn = (session.connection as? ActiveConnection) ?: return@launch
                val title = conn.hostId?.let { hostId ->
                    withContext(Dispatchers.IO) {
                        ServiceContainer.getInstance().hostsDBAdapter.getItemByLocalId(hostId)?.title
                    }
                }
                ConnectionAliases.getConnectionAlias(conn, title)
            }
        }

        _showRenameConnectionDialog.update {
            RenameDialogState.RenameRequest(
                itemId = id,
                currentName = alias
            )
        }
    }
}
