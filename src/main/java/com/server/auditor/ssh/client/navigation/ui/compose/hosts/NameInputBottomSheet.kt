/*
 * Collects one name in a modal sheet. The field holds a local draft and Save passes it to
 * onConfirm, while the caller supplies the sheet state and closes the sheet.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R

/** A sheet asking for a name: the field starts at [initialValue]; Save hands the name on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NameInputBottomSheet(
    title: String,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    placeholder: String,
    onConfirm: (String) -> Unit,
    initialValue: String = "",
) {
    // Not keyed, so initialValue is read only on the first composition; a later initialValue is
    // ignored until the sheet leaves composition.
    var name by remember { mutableStateOf(initialValue) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The title comes from the caller; the button's label is the fixed save string.
            Text(title)
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                placeholder = { Text(placeholder) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Save passes the draft as typed, untrimmed and possibly empty, and does not dismiss;
            // onDismiss runs only when the sheet itself is dismissed.
            Button(onClick = { onConfirm(name) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sftp_name_input_save))
            }
        }
    }
}
