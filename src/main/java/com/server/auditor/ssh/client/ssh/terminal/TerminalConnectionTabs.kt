package com.server.auditor.ssh.client.ssh.terminal

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.NotificationsDialog
import com.server.auditor.ssh.client.navigation.ui.compose.SftpTransferBottomSheet
import com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsTabBarKt
import com.server.auditor.ssh.client.navigation.ui.compose.CloneSftpConnectionRef
import com.server.auditor.ssh.client.navigation.ui.compose.CloneTerminalConnectionRef
import com.server.auditor.ssh.client.navigation.ui.compose.CloseConnectionRef
import com.server.auditor.ssh.client.navigation.ui.compose.NewConnectionVariantRef
import com.server.auditor.ssh.client.navigation.ui.compose.RenameConnectionRef
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.RenameDialogState
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import app.session2.SftpTaskCanceler
import policy.Policy
import theme.AppTheme
import ui.theme.TerminalPaletteLocalKt
import ui.theme.TerminalPalettes

/**
 * The connection tabs over the open sessions (compose_terminal_tab_layout), drawn by the first
 * commit's ConnectionsTabBar as TerminalTabIndicatorLayout hands it on: a tapped tab shows its
 * session, its menu duplicates it (terminal or SFTP), renames or closes it through the first
 * commit's callback refs over the home's view model, which also takes the plus button's variants;
 * back returns to the home; the bell opens the notifications, the transfers button the SFTP
 * transfer queue (a task's close button cancels it while it runs, else takes it off the queue).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TerminalActivity.ConnectionTabs() {
    val helper = SessionManager.getInstance().terminalSessionHelper
    val tabBarItems by helper.connectionTabBarItems.collectAsState()
    val vaultsSelectorState by homeViewModel.vaultsSelectorStateFlow.collectAsState()
    val bellState by homeViewModel.showBell.collectAsState()
    val hasTransferTasks by homeViewModel.hasTransferTasks.collectAsState()
    val isProgress by homeViewModel.isProgress.collectAsState()
    val showTransferError by homeViewModel.showTransferError.collectAsState()
    val transferTasks by homeViewModel.sftpTransferTasks.collectAsState()
    var showTransfers by remember { mutableStateOf(false) }
    var showVariants by remember { mutableStateOf(false) }
    var showNotifications by remember { mutableStateOf(false) }
    val renameDialogState by homeViewModel.showRenameConnectionDialog.collectAsState()
    AppTheme {
        CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette() provides TerminalPalettes.INSTANCE.defaultPalette) {
            ConnectionsTabBarKt.connectionsTabBar(
                Policy.ManualPolicy.INSTANCE, false, tabBarItems, vaultsSelectorState, showVariants,
                { finish() },
                { id: TypedSessionId -> selectConnectionTab(id) },
                { showVariants = true },
                CloneTerminalConnectionRef(homeViewModel),
                CloneSftpConnectionRef(homeViewModel),
                RenameConnectionRef(homeViewModel),
                CloseConnectionRef(homeViewModel),
                { showTransfers = true }, hasTransferTasks, null, isProgress, showTransferError, bellState,
                { showNotifications = true },
                { variant: String ->
                    showVariants = false
                    NewConnectionVariantRef(homeViewModel)(variant)
                },
                { showVariants = false },
                null, false, false, null, null,
                currentComposer, 0, 0, 0, 0x3200000
            )
            NotificationsDialog(showNotifications) { showNotifications = false }
            if (showTransfers) {
                SftpTransferBottomSheet(
                    list = transferTasks,
                    onDismissRequest = { showTransfers = false },
                    onTaskDismiss = { task -> SftpTaskCanceler(SessionManager.getInstance()).cancelOrRemoveTask(task) },
                )
            }
            (renameDialogState as? RenameDialogState.RenameRequest)?.let { RenameConnectionTabDialog(it) }
        }
    }
}

/** The tab's new name (its current one at first), saved as the session's alias. */
@Composable
private fun TerminalActivity.RenameConnectionTabDialog(request: RenameDialogState.RenameRequest) {
    var name by remember(request) { mutableStateOf(request.currentName) }
    AlertDialog(
        onDismissRequest = { homeViewModel.dismissRenameConnectionDialog() },
        confirmButton = {
            TextButton({ homeViewModel.renameConnection(request.itemId, name) }) { Text(stringResource(R.string.ok)) }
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
