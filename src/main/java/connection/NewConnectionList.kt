/*
 * Exposes the quick connect screen as a Kotlin composable with named parameters and a default
 * Modifier. Every argument is forwarded, in the same order, to the Java QuickConnectScreen along
 * with the current composer.
 */
package connection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.connections.QuickConnectScreenKt

/** The new-connection screen's list and quick connect field: the Java QuickConnectScreen. */
@Composable
fun NewConnectionList(
    onSelectHostId: (Long) -> Unit,
    onSelectRecentHostId: (Long) -> Unit,
    onSelectRecentConnectionId: (Long) -> Unit,
    onSerialDevicesClick: () -> Unit,
    onLocalTerminalClick: () -> Unit,
    onOpenSftpConnectionClick: () -> Unit,
    onDiscoverDevicesClick: () -> Unit,
    filteredItems: Map<*, *>,
    quickConnectInput: TextFieldValue,
    isConnectEnabled: Boolean,
    onQuickConnectInputChange: (TextFieldValue) -> Unit,
    onConnectClick: () -> Unit,
    onSelectGroupId: (Long?) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    // Arguments go by position, so their order must match QuickConnectScreen's parameter list
    // exactly. The three (Long) -> Unit callbacks share one type, and so do the five () -> Unit
    // ones, so a swapped pair would still compile. filteredItems is an untyped Map and is not
    // checked either.
    QuickConnectScreenKt.QuickConnectScreen(
        onSelectHostId, onSelectRecentHostId, onSelectRecentConnectionId, onSerialDevicesClick,
        onLocalTerminalClick, onOpenSftpConnectionClick, onDiscoverDevicesClick, filteredItems,
        quickConnectInput, isConnectEnabled, onQuickConnectInputChange, onConnectClick, onSelectGroupId,
        focusRequester, modifier, currentComposer, 0, 0, 0
    )
}
