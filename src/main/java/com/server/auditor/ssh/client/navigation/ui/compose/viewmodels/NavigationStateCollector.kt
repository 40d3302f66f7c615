package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects navigation action state.
 * Only ActionModeState.BaseMode sends a navigation action.
 */
internal class NavigationStateCollector(
    private val viewModel: HostsScreenViewModel
) : FlowCollector<ActionModeState> {

    /**
     * Emits navigation state value to flow collector.
     */
    override suspend fun emit(value: ActionModeState) {
        // Any other ActionModeState value is dropped without emitting anything, so only entering
        // BaseMode produces a navigation action.
        val state = value
        // A repeated BaseMode value sends the navigation action again; nothing here suppresses
        // duplicates.
        if (state is ActionModeState.BaseMode) {
            // Trigger the navigation action
            viewModel.sendComposeAction(
                HostsScreenViewModel.ComposeAction.NavigationAction
            )
        }
    }
}
