package com.server.auditor.ssh.client.navigation.ui.compose

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ssh.ObserveAsEvents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.valmenex.termius.libtermius.wrappers.sftp.modern.ConflictResolve
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import kotlinx.coroutines.flow.Flow

// The terminal tab layout's (TerminalTabIndicatorLayout) dialogs and sheets, under the names it
// calls them.

/** The tab bar's holder: the bar as it is, at the top in the expanded layout, else at the bottom. */
@Composable
fun TabIndicatorContainer(isExpanded: Boolean, content: @Composable () -> Unit) {
    Box(Modifier) { content() }
}

/** A downloaded file opens in the app the system picks; with none, its error is handed on. */
@Composable
fun OpenDownloadedItemHandler(intents: Flow<Intent>, onError: (String) -> Unit) {
    val context = LocalContext.current
    ObserveAsEvents(intents) { intent ->
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onError(context.getString(R.string.sftp_no_app_to_open_file))
        }
    }
}

/** The serial connection's parameters, as the new-connection dialog shows them. */
@Composable
fun SerialConnectParametersDialog(show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    Dialog(onDismissRequest = onDismiss) {
        SerialConnectParametersScreen(false, Avo.ConnectionOrigin.NEW_TAB_BUTTON, onDismiss, onDismiss)
    }
}

/** The new SFTP connection dialog. */
@Composable
fun StartNewSftpConnectionDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    onSelectHostId: (Long) -> Unit,
    onSelectHostPort: (NsdSearchResult) -> Unit,
) = NewSFTPConnectionScreen(show, onDismiss, onSelectHostId, onSelectHostPort)

/** The SFTP transfer queue's sheet. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TransferTasksBottomSheet(
    tasks: List<SftpTransferTask>,
    onDismiss: () -> Unit,
    onTaskClick: (SftpTransferTask) -> Unit,
    onTaskDismiss: (SftpTransferTask) -> Unit,
) = SftpTransferBottomSheet(list = tasks, onDismissRequest = onDismiss, onTaskClick = onTaskClick, onTaskDismiss = onTaskDismiss)

/** A transfer whose target exists: overwrite it, write under a new name, or cancel the transfer. */
@Composable
fun TransferConflictDialog(task: SftpTransferTask, onResolve: (SftpTransferTask, ConflictResolve) -> Unit) {
    AlertDialog(
        onDismissRequest = { onResolve(task, ConflictResolve.Cancel) },
        title = { Text(stringResource(R.string.sftp_transfer_conflict_title)) },
        text = { Text(task.shortTitle()) },
        confirmButton = {
            TextButton({ onResolve(task, ConflictResolve.Overwrite) }) { Text(stringResource(R.string.sftp_transfer_conflict_overwrite)) }
            TextButton({ onResolve(task, ConflictResolve.Rename) }) { Text(stringResource(R.string.sftp_rename)) }
        },
        dismissButton = {
            TextButton({ onResolve(task, ConflictResolve.Cancel) }) { Text(stringResource(R.string.cancel)) }
        },
    )
}
