/*
 * Turns a flow of snippet ids into access flags by passing the source through a
 * VaultPermissionMapper bound to the given view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VaultPermissionFlow(
    private val source: Flow<Long>,
    private val viewModel: SnippetsScreenViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(VaultPermissionMapper(collector, viewModel))

}
