package com.server.auditor.ssh.client.ui.connections.presentation

import androidx.compose.runtime.Composable
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult

/** The new terminal connection dialog (NewConnectionScreen), under the name the tab layout calls it. */
@Composable
fun StartNewTerminalConnectionDialog(
    show: Boolean,
    onDismissRequest: () -> Unit,
    onSelectHostId: (Long) -> Unit,
    onSelectRecentHostId: (Long) -> Unit,
    onSelectRecentConnectionId: (Long) -> Unit,
    onLocalConnect: () -> Unit,
    onOpenNewSftpConnection: () -> Unit,
    onSelectHostPort: (NsdSearchResult) -> Unit,
) = NewConnectionScreen(
    show, onDismissRequest, onSelectHostId, onSelectRecentHostId, onSelectRecentConnectionId,
    onLocalConnect, onOpenNewSftpConnection, onSelectHostPort
)
