package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Turns every vaults state into one empty-screen state for the downstream collector, one emission
 * per source state.
 */
class VaultsEmptyStateCollector(
    private val downstream: FlowCollector<Any>,
    private val viewModel: SnippetsScreenViewModel
) : FlowCollector<SnippetsScreenViewModel.VaultsState> {

    override suspend fun emit(value: SnippetsScreenViewModel.VaultsState) {
        // 1. Extract the list from the state
        val vaults = value.vaults

        // 2. Take the current vaults from the view model's flow
        val selectedKeys = viewModel.vaultsFlow.first()

        // 3. Filter for checked keys
        val filteredKeys = selectedKeys.filter { it.isChecked }

        // 4. Determine empty state
        val emptyScreenState = viewModel.determineEmptyScreenState(
            vaults,
            filteredKeys,
            value.isSearchActive,
            value.searchQuery
        )

        // 5. Emit the result
        downstream.emit(emptyScreenState)
    }
}
