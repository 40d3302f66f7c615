package app.instantupload

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.TermiusThemeKt
import app.theme.colors.ExtendedColors
import app.zalsaria.InstantUploadToastKt
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.termius.libtermius.wrappers.SessionManager
import theme.AppTheme
import upload.InstantUploadToastColors
import upload.UploadSource
import upload.UploadStatus

/**
 * The terminal screen's paperclip (the extra keys' "SFTP" key): a picked file goes over SFTP into
 * the shown session's remote folder (SftpUploader).
 */
internal fun TerminalActivity.registerPaperclipUpload(): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        val sessionId = binding.terminalView.terminalSessionId
        if (uri != null && sessionId != null) {
            trackPaperclipUpload(contentResolver.getType(uri) ?: "")
            SftpUploader.startUpload(this, sessionId, UploadSource(uri, null))
        }
    }

/**
 * The upload toast over the terminal (instant_upload_toast) shows the selected session's upload
 * status; its Details open the failure sheet of the tab layout, its close cancels the upload.
 */
internal fun TerminalActivity.showUploadToast() {
    binding.instantUploadToast.setContent { AppTheme { UploadToast() } }
}

@Composable
private fun TerminalActivity.UploadToast() {
    val selected by homeViewModel.selectedConnectionStyle.collectAsStateWithLifecycle()
    val sessionId = (selected.selectedConnectionStyle?.typedSessionId as? TypedSessionId.Terminal)?.sessionId ?: return
    val statusStore = SessionManager.getInstance().getTerminalSession(sessionId)?.outputBuffer ?: return
    val status by statusStore.flow.collectAsState()
    // A hidden status shows no toast.
    if (status is UploadStatus.Hidden) return
    val colors = TermiusThemeKt.getLocalExtendedColors().current as ExtendedColors
    InstantUploadToastKt.instantUploadToast(
        status as UploadStatus,
        InstantUploadToastColors(colors.background, colors.primaryText, colors.accent, colors.error, null),
        { (status as? UploadStatus.Failed)?.let { homeViewModel.updateShowInstantUploadFailDialog(it.failReason) } },
        {
            SftpUploader.cancelTransfer(sessionId)
            statusStore.setStatus(UploadStatus.Hidden.instance)
        },
        null, currentComposer, 0, 16
    )
}
