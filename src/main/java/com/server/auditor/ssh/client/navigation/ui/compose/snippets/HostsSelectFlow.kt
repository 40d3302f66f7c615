/*
 * Turns a stream of hosts screen states into a stream of empty-screen states. collect wraps the
 * downstream collector in HostsSelectCollector and subscribes it to the source, so each upstream
 * emission is translated and forwarded in order on the collector's coroutine. Each translation
 * also reads the model's vaults flow again, so every state is paired with the current vault list.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Maps every hosts screen state to the empty screen state computed by the view model.
class HostsSelectFlow(
    private val source: Flow<HostsScreenViewModel.HostsScreenState>,
    private val model: ComposeRunSnippetHostsSelectViewModel
) : Flow<Any?> {

    private class HostsSelectCollector(
        private val downstream: FlowCollector<Any?>,
        private val model: ComposeRunSnippetHostsSelectViewModel
    ) : FlowCollector<HostsScreenViewModel.HostsScreenState> {
        override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
            val hosts = value.hosts
            // first() takes only the current or next vault list and then stops that subscription,
            // so a vault change alone never emits; only a new source state does.
            val vaults = model.vaultsFlow.first()
            val checkedVaults = vaults.filter { it.isChecked }
            val hasError = value.error != null
            val isLoading = value.isLoading == true
            val errorMessage = value.errorMessage

            val emptyState = model.determineEmptyScreenState(
                hosts = hosts,
                checkedVaults = checkedVaults,
                hasError = hasError,
                isLoading = isLoading,
                errorMessage = errorMessage
            )

            downstream.emit(emptyState)
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(HostsSelectCollector(collector, model))
    }
}
