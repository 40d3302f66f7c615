/*
 * Wraps a screen-state flow so that each collection runs the source through a new
 * EmptyStateCollector, giving one VaultAccess for each state.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.vaults.selector.VaultAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyStateFlow(
    private val source: Flow<HostsScreenViewModel.HostsScreenState>,
    private val model: PortForwardingHostSelectorScreenViewModel,
) : Flow<VaultAccess> {
    override suspend fun collect(collector: FlowCollector<VaultAccess>) {
        source.collect(
            collector = EmptyStateCollector(collector, model)
        )
    }
}
