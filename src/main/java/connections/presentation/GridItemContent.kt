/*
 * Renders one active session as a grid cell, choosing the cell composable by the item's type. Each
 * cell gets an opener built from the current Context, a disconnect object for its session type,
 * and a wrapper that forwards selection to onSelect. Selectable comes from action mode, and
 * isSelected comes from the item.
 */
package connections.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
            // The remember keys keep each callback instance stable across recompositions. Openers
            // are rebuilt only when the Context changes, forward wrappers only when onSelect
            // changes, and the disconnect objects are singletons.
            SelectableTerminalConnectionsListCellKt.SelectableTerminalConnectionsListCell(
                sessionItem.connectionStyle,
                sessionItem.isSelected,
                selectable,
                remember(context) { ContextSessionOpener(context) },
                remember { TerminalDisconnectCallback },
                remember(onSelect) { TerminalForwardCallback(onSelect) },
                Modifier, currentComposer, 0, 0
            )
        }
        is SessionItem.SftpItem -> {
            // The cast requires an SFTP item's style to carry a TypedSessionId.Sftp; any other
            // subtype throws ClassCastException. This cell takes the selection wrapper first and
            // the opener second.
            SelectableSftpConnectionsListCellKt.SelectableSftpConnectionsListCell(
                sessionItem.connectionStyle.title,
                sessionItem.connectionStyle.typedSessionId as TypedSessionId.Sftp,
                sessionItem.connectionStyle.icon,
                sessionItem.isSelected,
                selectable,
                remember(onSelect) { SftpForwardCallback(onSelect) },
                remember(context) { ContextTerminalOpener(context) },
                remember { SftpDisconnectCallback },
                Modifier, currentComposer, 0, 0
            )
        }
        is SessionItem.PortForwardingItem -> {
            // Port-forwarding cells get NoOpSessionCallback in the position where the SFTP cell
            // receives its opener.
            PortForwardingConnectionsListCell.listCell(
                sessionItem.title,
                sessionItem.sessionId,
                sessionItem.subtitle,
                sessionItem.isSelected,
                selectable,
                remember(onSelect) { PortForwardForwardCallback(onSelect) },
                remember { NoOpSessionCallback },
                remember { PortForwardDisconnectCallback },
                Modifier, currentComposer, 0, 0
            )
        }
    }
}
