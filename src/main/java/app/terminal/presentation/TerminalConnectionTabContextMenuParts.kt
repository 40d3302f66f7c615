@file:JvmName("TerminalConnectionTabContextMenuParts")

package app.terminal.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.IntOffset
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import policy.Policy

/** A connection tab's menu at the pressed position, as the Kotlin tab bars call it. */
@Composable
fun TerminalConnectionTabContextMenu(
    offset: IntOffset,
    connectionId: TypedSessionId,
    connectionsTabBarMode: Policy,
    onDismissRequest: () -> Unit,
    onCloneViaTerminalClick: (ConnectionStyle) -> Unit,
    onCloneViaSftpClick: (ConnectionStyle) -> Unit,
    onChangeTitleClick: (ConnectionStyle) -> Unit,
    onCloseClick: (ConnectionStyle) -> Unit,
) = TerminalConnectionTabContextMenu.contextMenu(
    (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL),
    connectionId, connectionsTabBarMode, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick,
    onChangeTitleClick, onCloseClick, currentComposer, 0
)
