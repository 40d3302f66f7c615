package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/**
 * The rename dialog of an open session: asked for a session, with the name it shows now
 * (the home view model holds null while no dialog is open).
 */
sealed interface RenameDialogState {
    data class RenameRequest(val itemId: TypedSessionId, val currentName: String) : RenameDialogState
}
