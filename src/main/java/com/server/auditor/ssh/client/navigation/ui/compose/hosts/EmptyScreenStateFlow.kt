/*
 * Cold Flow of VaultAccess values built from a stream of hosts-screen states. Each collect starts
 * a fresh collection of upstream and routes every state through an EmptyScreenStateCollector bound
 * to the same view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyScreenStateFlow(
    private val upstream: Flow<HostsScreenViewModel.HostsScreenState>,
    private val model: GroupSelectScreenViewModel,
) : Flow<VaultAccess> {
    override suspend fun collect(collector: FlowCollector<VaultAccess>) {
        upstream.collect(EmptyScreenStateCollector(collector, model))
    }
}
