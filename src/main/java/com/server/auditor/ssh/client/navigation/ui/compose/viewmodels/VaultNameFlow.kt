/*
 * Wraps a Boolean flow so that each collection passes it through a new VaultNameCollector, giving
 * a vault name or null for each value.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VaultNameFlow(
    private val source: Flow<Boolean>,
    private val model: PortForwardingHostSelectorScreenViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(
            collector = VaultNameCollector(collector, model)
        )
    }
}
