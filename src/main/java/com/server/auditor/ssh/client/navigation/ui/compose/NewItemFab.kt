/*
 * Draws a Material floating action button with a plus icon that runs onClick.
 * AddFloatingActionButton reuses it for the pickers.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The add button of a list screen. */
@Composable
fun NewItemFab(onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick) {
        // Unlike FloatingButton's icon, this one carries a localized content description, so the
        // button is announced.
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.content_description_new_item))
    }
}
