/*
 * Routes a new-connection request by its type string inside a view-model coroutine: terminal and
 * sftp set their show flags, and serial starts a serial connection from the new-tab-button origin.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun HomeScreenViewModel.startNewConnection(connectionType: String) {
    viewModelScope.launch {
        // Any other string matches no branch and is ignored.
        when (connectionType) {
            "terminal" -> {
                _showStartNewTerminalConnection.update { true }
            }

            "sftp" -> {
                _showStartNewConnectionSFTP.update { true }
            }

            "serial" -> {
                onStartSerialConnectClick(Avo.ConnectionOrigin.NEW_TAB_BUTTON)
            }
        }
    }
}
