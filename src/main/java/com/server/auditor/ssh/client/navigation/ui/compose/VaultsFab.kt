package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsSelector

/**
 * The vaults dashboard's top bar: the vaults selector button, which opens the vaults popup.
 */
@Composable
fun VaultsFab(vaultsSelectorState: VaultsSelectorState, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
        VaultsSelector(vaultsSelectorState = vaultsSelectorState, onClick = onClick)
    }
}
