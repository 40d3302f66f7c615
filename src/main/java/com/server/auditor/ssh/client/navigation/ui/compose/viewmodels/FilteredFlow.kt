/*
 * Each collect call collects the source once through a new FilteredEmitter, so only states whose
 * isHidden is false come out.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source: Flow<SnippetsScreenViewModel.SnippetsUiState>) : Flow<SnippetsScreenViewModel.SnippetsUiState> {

    override suspend fun collect(collector: FlowCollector<SnippetsScreenViewModel.SnippetsUiState>) {
        source.collect(FilteredEmitter(collector))
    }

}
