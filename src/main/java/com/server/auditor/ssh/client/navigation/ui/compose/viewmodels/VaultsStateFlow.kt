package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Vaults state flow: maps each HostsScreenState to its empty screen state.
 */
internal class VaultsStateFlow(
    private val upstream: Flow<HostsScreenViewModel.HostsScreenState>,
    private val viewModel: HostsScreenViewModel
) : Flow<Any?> {

    /**
     * Collects emitted vaults state values.
     */
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // The flow is cold: each collect starts a fresh upstream collection with its own
        // VaultsStateCollector, so nothing is shared between collectors.
        upstream.collect(
            VaultsStateCollector(collector, viewModel)
        )
    }
}
