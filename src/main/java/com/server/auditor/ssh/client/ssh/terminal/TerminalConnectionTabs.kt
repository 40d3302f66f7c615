package com.server.auditor.ssh.client.ssh.terminal

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.NotificationsDialog
import com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsTabBarKt
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.duplicateSftpConnection
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.launch
import policy.Policy
import theme.AppTheme
import ui.theme.TerminalPaletteLocalKt
import ui.theme.TerminalPalettes

/**
 * The connection tabs over the open sessions (compose_terminal_tab_layout), drawn by the first
 * commit's ConnectionsTabBar as TerminalTabIndicatorLayout hands it on: a tapped tab shows its
 * session, its menu duplicates it (terminal or SFTP), renames or closes it; back returns to the
 * home; the plus button's variants and the duplicates go to the home's view model; the bell opens
 * the notifications.
 */
@Composable
internal fun TerminalActivity.ConnectionTabs() {
    val helper = SessionManager.getInstance().terminalSessionHelper
    val tabBarItems by helper.connectionTabBarItems.collectAsState()
    val vaultsSelectorState by homeViewModel.vaultsSelectorStateFlow.collectAsState()
    val bellState by homeViewModel.showBell.collectAsState()
    val hasTransferTasks by homeViewModel.hasTransferTasks.collectAsState()
    val isProgress by homeViewModel.isProgress.collectAsState()
    val showTransferError by homeViewModel.showTransferError.collectAsState()
    var showVariants by remember { mutableStateOf(false) }
    var showNotifications by remember { mutableStateOf(false) }
    var renaming by remember { mutableStateOf<TypedSessionId?>(null) }
    AppTheme {
        CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette() provides TerminalPalettes.INSTANCE.defaultPalette) {
            ConnectionsTabBarKt.connectionsTabBar(
                Policy.ManualPolicy.INSTANCE, false, tabBarItems, vaultsSelectorState, showVariants,
                { finish() },
                { id: TypedSessionId -> selectConnectionTab(id) },
                { showVariants = true },
                { id: TypedSessionId -> homeViewModel.onDuplicateFromConnectionsScreen(id) },
                { id: TypedSessionId -> lifecycleScope.launch { homeViewModel.duplicateSftpConnection(id) } },
                { id: TypedSessionId -> renaming = id },
                { id: TypedSessionId -> closeConnectionTab(id) },
                {}, hasTransferTasks, null, isProgress, showTransferError, bellState,
                { showNotifications = true },
                { variant: String ->
                    showVariants = false
                    homeViewModel.onNewConnectionVariantSelected(variant)
                },
                { showVariants = false },
                null, false, false, null, null,
                currentComposer, 0, 0, 0, 0x3200000
            )
            NotificationsDialog(showNotifications) { showNotifications = false }
            renaming?.let { id -> RenameConnectionTabDialog(id) { renaming = null } }
        }
    }
}

/** The tab's new name, saved as the session's alias. */
@Composable
private fun TerminalActivity.RenameConnectionTabDialog(id: TypedSessionId, onDismiss: () -> Unit) {
    var name by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({
                homeViewModel.renameConnection(id, name)
                onDismiss()
            }) { Text(stringResource(R.string.ok)) }
        },
        title = { Text(stringResource(R.string.change_page_title_menu_item)) },
        text = { OutlinedTextField(name, { name = it }, singleLine = true) },
    )
}

/** A tapped tab becomes the selected one, and a terminal's session is shown. */
internal fun TerminalActivity.selectConnectionTab(id: TypedSessionId) {
    SessionManager.getInstance().terminalSessionHelper
        .updateSelectedConnectionTab(SelectedConnectionTab.ConnectionTabSelected(id.sessionId.toLong()))
    if (id is TypedSessionId.Terminal) showTerminal(id.sessionId)
}

/** A closed tab's session is disconnected, as TerminalTabIndicatorLayout does. */
internal fun closeConnectionTab(id: TypedSessionId) {
    when (id) {
        is TypedSessionId.Terminal -> SessionManager.getInstance().disconnectTerminalSession(id.sessionId)
        is TypedSessionId.Sftp -> SessionManager.getInstance().disconnectSftpSession(id.sessionId.toLong(), true)
        is TypedSessionId.PortForwarding -> Unit
    }
}
