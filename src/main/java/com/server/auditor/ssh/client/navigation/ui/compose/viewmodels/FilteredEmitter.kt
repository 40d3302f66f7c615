/*
 * Passes a SnippetsUiState downstream only when isHidden is false, so hidden states never reach
 * the wrapped collector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class FilteredEmitter(
    private val collector: FlowCollector<SnippetsScreenViewModel.SnippetsUiState>
) : FlowCollector<SnippetsScreenViewModel.SnippetsUiState> {

    override suspend fun emit(value: SnippetsScreenViewModel.SnippetsUiState) {
        // Nothing is buffered, so a dropped state is simply lost.
        if (!value.isHidden) {
            collector.emit(value)
        }
    }

}
