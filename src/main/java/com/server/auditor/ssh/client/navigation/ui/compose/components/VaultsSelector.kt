@file:JvmName("VaultsSelectorKt")

package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.vaults.selector.VaultsSelectorState

/**
 * The vaults selector of the top bars: the back navigation item that shows the selected vault's
 * title ([VaultsTopBarBackNavItem]), under the name its callers use.
 */
@Composable
fun VaultsSelector(showVaultTitle: Boolean = true, vaultsSelectorState: VaultsSelectorState, onClick: () -> Unit) {
    VaultsTopBarBackNavItem.vaultsTopBarBackNavItem(showVaultTitle, vaultsSelectorState, onClick, currentComposer, 0, 0)
}
