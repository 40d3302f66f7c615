package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.duplicateSftpConnection
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.duplicateTerminalConnection
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import kotlinx.coroutines.launch

// The connection tab menu's actions, under the names the callback refs (CloneTerminalConnectionRef,
// CloneSftpConnectionRef, CloseConnectionRef) call.

/** The tab's connection is opened again as a terminal session. */
internal fun HomeScreenViewModel.onCloneAsTerminalConnectionClick(id: TypedSessionId) {
    viewModelScope.launch { duplicateTerminalConnection(id) }
}

/** The tab's connection is opened again as an SFTP session. */
internal fun HomeScreenViewModel.onCloneAsSftpConnectionClick(id: TypedSessionId) {
    viewModelScope.launch { duplicateSftpConnection(id) }
}

/** The tab's session is disconnected, which ends its tab. */
internal fun HomeScreenViewModel.onCloseConnectionClick(id: TypedSessionId) {
    when (id) {
        is TypedSessionId.Terminal -> sessionManager.disconnectTerminalSession(id.sessionId)
        is TypedSessionId.Sftp -> sessionManager.disconnectSftpSession(id.sessionId.toLong(), true)
        is TypedSessionId.PortForwarding -> Unit
    }
}
