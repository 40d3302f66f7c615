/*
 * A confirmation with the platform's OK and Cancel labels. OK only calls onConfirm, so the caller
 * must stop showing the dialog itself.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** Asks before the key groups go back to the preset's defaults. */
@Composable
fun ResetToDefaultKeysDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // There is no body text because the title carries the question. Back or a tap outside calls
    // onDismiss, just as Cancel does.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.reset_to_default_from_preset)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } }
    )
}
