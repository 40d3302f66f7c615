/*
 * Forwards every ScreenState emitted by a collected flow straight to the view model's
 * sendComposeAction, one call per value, in order.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class ComposeActionCollector(
    private val viewModel: SnippetsScreenViewModel
) : FlowCollector<SnippetsScreenViewModel.ComposeAction.ScreenState> {

    override suspend fun emit(value: SnippetsScreenViewModel.ComposeAction.ScreenState) = viewModel.sendComposeAction(value)

}
