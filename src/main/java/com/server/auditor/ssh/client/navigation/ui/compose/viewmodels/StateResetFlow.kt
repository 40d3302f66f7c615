/*
 * Wraps a source of SnippetsUiState so that every collected state passes through StateResetMapper
 * and reaches the collector with selection mode turned off.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateResetFlow(private val source: Flow<SnippetsScreenViewModel.SnippetsUiState>) : Flow<SnippetsScreenViewModel.SnippetsUiState> {

    override suspend fun collect(collector: FlowCollector<SnippetsScreenViewModel.SnippetsUiState>) {
        source.collect(StateResetMapper(collector))
    }

}
