/*
 * Maps a Boolean flow to vault names or null by collecting the source through
 * SelectedVaultKeyIdCollector with the given view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedVaultKeyIdFlow(
    private val source: Flow<Boolean>,
    private val model: ComposeRunSnippetHostsSelectViewModel,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(SelectedVaultKeyIdCollector(collector, model))
    }
}
