/*
 * When visible, shows an alert dialog with one text field for a tag key. Remove passes on the
 * typed key and then dismisses; Cancel or tapping outside only dismisses.
 */
package sentry.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Asks for the key of the tag to remove; Remove hands the key to onRemoveTag and closes the
 * dialog.
 */
@Composable
fun RemoveSentryTagDialog(isVisible: Boolean, onRemoveTag: (String) -> Unit, onDismissRequest: () -> Unit) {
    // Because this returns before remember runs, the typed key leaves composition while the dialog
    // is hidden, so each new showing starts with an empty field.
    if (!isVisible) return
    // Nothing checks for an empty key; Remove passes it on as it is.
    var tagKey by remember { mutableStateOf("") }
    // onRemoveTag runs before onDismissRequest, so the key is handed over before the host hides
    // the dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                onRemoveTag(tagKey)
                onDismissRequest()
            }) { Text("Remove") }
        },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text("Cancel") } },
        title = { Text("Remove Sentry tag") },
        text = {
            OutlinedTextField(
                value = tagKey,
                onValueChange = { tagKey = it },
                label = { Text("Set Tag key") }
            )
        }
    )
}
