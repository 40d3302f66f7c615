package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper over the source: nothing runs until collected, and each collection starts a fresh
 * collection of the source.
 */
class VaultsCollectingFlow(
    private val source: Flow<SnippetsScreenViewModel.VaultsState>,
    private val viewModel: SnippetsScreenViewModel
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Maps each state of the source into an empty-screen state
        source.collect(VaultsEmptyStateCollector(collector, viewModel))
    }
}
