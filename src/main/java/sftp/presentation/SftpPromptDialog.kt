/*
 * Shows a delete confirmation with the given prompt as its body: Delete calls onConfirm and Cancel
 * calls onDismiss.
 */
package sftp.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** Asks whether to delete the named items: Delete confirms, Cancel or outside dismisses. */
@Composable
fun SftpPromptDialog(prompt: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Back or tapping outside also calls onDismiss. The dialog does not hide itself, so the caller
    // must stop showing it after either callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.sftp_delete_prompt_title)) },
        text = { Text(prompt) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.delete)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
