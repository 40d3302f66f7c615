/*
 * Turns each hosts-screen state into a VaultAccess value for the empty-screen view. For every
 * state it receives, it asks GroupSelectScreenViewModel.determineEmptyScreenState to choose the
 * case and forwards the result downstream.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class EmptyScreenStateCollector(
    private val collector: FlowCollector<VaultAccess>,
    private val model: GroupSelectScreenViewModel,
) : FlowCollector<HostsScreenViewModel.HostsScreenState> {
    override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
        val items = value.items
        // first() takes one snapshot of the vault list for each state, so a change to the vaults
        // alone produces no new value.
        val vaultKeys = model.vaultsFlow.first()

        // Only checked vaults count, a non-null groupId counts as a filter, and a null
        // isInvisibleAccess is treated as false.
        val emptyScreenState =
            model.determineEmptyScreenState(
                items = items,
                vaultKeys = vaultKeys.filter { it.isChecked },
                isHasFilter = value.groupId != null,
                isInvisibleAccess = value.isInvisibleAccess == true,
                searchQuery = value.searchValue,
            )
        collector.emit(emptyScreenState)
    }
}
