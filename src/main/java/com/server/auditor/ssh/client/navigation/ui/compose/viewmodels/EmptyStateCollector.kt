/*
 * Turns each screen state into the empty-screen variant. It reads the vault list once, keeps the
 * checked vaults, and passes them with the state's items and flags to determineEmptyScreenState,
 * then sends the result downstream.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.vaults.selector.VaultAccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class EmptyStateCollector(
    private val collector: FlowCollector<VaultAccess>,
    private val model: PortForwardingHostSelectorScreenViewModel
) : FlowCollector<HostsScreenViewModel.HostsScreenState> {
    override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
        val fullContainers = value.items
        // first() takes one snapshot for each state, so a change to the vaults alone emits nothing
        // until the next screen state arrives.
        val selectedVaults = model
            .vaultsFlow
            .first()
            .filter { vaultKeyDbModel ->
                vaultKeyDbModel.isChecked()
            }
        val target = model.determineEmptyScreenState(
            fullContainers = fullContainers,
            vaultKeyDbModels = selectedVaults,
            areAllPfrsAdopted = (value.groupId != null),
            allSharedVaults = value.hasEditPermissions == true,
            searchQuery = value.searchQuery
        )
        collector.emit(target)
    }
}
