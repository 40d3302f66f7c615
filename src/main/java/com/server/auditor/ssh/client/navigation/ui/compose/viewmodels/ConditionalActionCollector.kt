/*
 * Watches action-mode states and tells the view model to exit action mode whenever a BaseMode
 * state arrives; any other state is dropped with no effect.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import kotlinx.coroutines.flow.FlowCollector

class ConditionalActionCollector(
    private val viewModel: SnippetsScreenViewModel
) : FlowCollector<ActionModeState> {

    override suspend fun emit(value: ActionModeState) {
        if (value is ActionModeState.BaseMode) {
            viewModel.sendComposeAction(SnippetsScreenViewModel.ComposeAction.ExitActionMode)
        }
    }

}
