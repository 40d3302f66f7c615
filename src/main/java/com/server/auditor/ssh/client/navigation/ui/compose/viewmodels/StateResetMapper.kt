/*
 * Copies each incoming SnippetsUiState with isSelectionMode set to false and emits the copy,
 * leaving every other field as received.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class StateResetMapper(
    private val collector: FlowCollector<SnippetsScreenViewModel.SnippetsUiState>
) : FlowCollector<SnippetsScreenViewModel.SnippetsUiState> {

    override suspend fun emit(value: SnippetsScreenViewModel.SnippetsUiState) {
        val reset = value.copy(
            isSelectionMode = false
        )

        collector.emit(reset)
    }

}
