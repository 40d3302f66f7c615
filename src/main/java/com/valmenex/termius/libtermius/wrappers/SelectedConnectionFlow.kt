/*
 * Adapts a flow of connections UI state into a flow of selected-connection data. Each collect
 * subscribes to the source with a fresh SelectedConnectionCollector, so every collector gets its
 * own mapping pass.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedConnectionFlow(
    private val flow: Flow<ConnectionsUiState>,
    private val helper: TerminalSessionHelper,
) : Flow<SelectedConnectionData> {
    override suspend fun collect(collector: FlowCollector<SelectedConnectionData>) =
        flow.collect(SelectedConnectionCollector(collector, helper))
}
