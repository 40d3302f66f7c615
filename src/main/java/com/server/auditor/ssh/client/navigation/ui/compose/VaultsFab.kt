/*
 * Lays out the vaults dashboard's top bar as one full-width row: the vaults selector at the start,
 * a flexible gap, then the settings button at the end. Both clicks go straight to the caller's
 * callbacks.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsSelector

/**
 * The vaults dashboard's top bar: the vaults selector button, which opens the vaults popup, and
 * the settings button.
 */
@Composable
fun VaultsFab(vaultsSelectorState: VaultsSelectorState, onClick: () -> Unit, onSettingsClick: () -> Unit = {}) {
    // statusBarsPadding keeps the row below the status bar, and fillMaxWidth gives the spacer room
    // to push the settings button to the right edge.
    Row(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
        VaultsSelector(vaultsSelectorState = vaultsSelectorState, onClick = onClick)
        // The weight takes all width left after the selector and the icon button, so the button
        // sits at the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // With the default no-op onSettingsClick the button still shows and takes taps, but
        // nothing happens.
        IconButton(onClick = onSettingsClick) {
            Icon(imageVector = Icons.Filled.Settings, contentDescription = stringResource(R.string.settings_title))
        }
    }
}
