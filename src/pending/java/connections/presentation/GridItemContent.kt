package connections.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.terminal.connection.SessionItem
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

@Composable
internal fun GridItemContent(
    sessionItem: SessionItem,
    selectable: Boolean,
    onSelect: (TypedSessionId) -> Unit,
) {
    val context = LocalContext.current
    when (sessionItem) {
        is SessionItem.TerminalItem -> {
            SelectableTerminalConnectionsListCell(
                stateRemember = sessionItem.connectionStyle,
                isSelected = sessionItem.isSelected,
                selectable = selectable,
                onCell = remember(context) { ContextSessionOpener(context) },
                disconnect = remember { TerminalDisconnectCallback },
                onSelect = remember(onSelect) { TerminalForwardCallback(onSelect) }
            )
        }
        is SessionItem.SftpItem -> {
            SelectableSftpConnectionsListCell(
                title = sessionItem.connection.title,
                sessionId = sessionItem.connection.sessionId as TypedSessionId.Sftp,
                meltaRen = sessionItem.connection.meltaRen,
                isSelected = sessionItem.isSelected,
                selectable = selectable,
                onSelect = remember(onSelect) { SftpForwardCallback(onSelect) },
                onCell = remember(context) { ContextTerminalOpener(context) },
                disconnect = remember { SftpDisconnectCallback }
            )
        }
        is SessionItem.PortForwardingItem -> {
            PortForwardingConnectionsListCell(
                title = sessionItem.title,
                sessionId = sessionItem.sessionId,
                subTitle = sessionItem.subtitle,
                isSelected = sessionItem.isSelected,
                selectable = selectable,
                onSelect = remember(onSelect) { PortForwardForwardCallback(onSelect) },
                onCell = remember { NoOpSessionCallback },
                disconnect = remember { PortForwardDisconnectCallback }
            )
        }
    }
}
