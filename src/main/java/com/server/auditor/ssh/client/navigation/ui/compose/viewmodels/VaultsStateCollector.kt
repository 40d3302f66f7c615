/*
 * Maps each hosts screen state to an empty-screen state: it takes the current vault list once per
 * value, keeps only checked vaults, and forwards the view model's result downstream.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Collects vaults state flow and emits the determined empty screen state.
 */
internal class VaultsStateCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: HostsScreenViewModel
) : FlowCollector<HostsScreenViewModel.HostsScreenState> {

    /**
     * Emits vaults state value to flow collector.
     */
    override suspend fun emit(
        value: HostsScreenViewModel.HostsScreenState
    ) {
        val items = value.items
        // first() suspends until vaultsFlow emits, then stops collecting it.
        val vaults = viewModel.vaultsFlow.first().filter { it.isChecked }
        val hasFilter = value.filter != null
        // A null isSearchActive counts as false.
        val isSearchActive = value.isSearchActive == true
        val searchText = value.searchText

        val emptyState = viewModel.determineEmptyScreenState(
            paginationItems = items,
            checkedVaults = vaults,
            hasFilter = hasFilter,
            isSearchActive = isSearchActive,
            searchText = searchText
        )

        // Exactly one value goes downstream per upstream state, in order.
        collector.emit(emptyState)
    }
}
