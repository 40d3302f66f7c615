/*
 * Edits one name and value pair in a modal sheet. Both fields keep local drafts seeded from the
 * arguments, and only Save reports them, as a pair, to onConfirm.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The host editor's sheet that adds or edits one environment variable. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnvVariableBottomSheet(
    onDismiss: () -> Unit,
    name: String,
    value: String,
    onConfirm: (String, String) -> Unit,
) {
    // Keyed on name, so a new name from the caller reseeds the draft and drops unsaved typing; the
    // value draft below is keyed on value the same way.
    var nameText by remember(name) { mutableStateOf(name) }
    var valueText by remember(value) { mutableStateOf(value) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(value = nameText, onValueChange = { nameText = it }, label = { Text("Name") })
            OutlinedTextField(value = valueText, onValueChange = { valueText = it }, label = { Text("Value") })
            // Save neither trims nor checks the drafts and does not close the sheet, so dismissing
            // stays with the caller; an empty name is passed on as it is.
            Button(onClick = { onConfirm(nameText, valueText) }) { Text("Save") }
        }
    }
}
