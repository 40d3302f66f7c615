package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The dynamic rule's local port step: its screen registers the model, the step's fragment sends the
 * route to go on to, and the screen navigates there.
 */
class PortForwardingLocalPortForDynamicViewModel :
    PortForwardingWizardStepViewModel<PortForwardingLocalPortForDynamicViewModel.FragmentAction>() {

    sealed interface FragmentAction {
        data class Navigate(val route: Any) : FragmentAction
    }

    /** Set by the screen on each composition: whether the step shows in a side panel. */
    var inPanel: Boolean = false

    companion object {
        private var instance: PortForwardingLocalPortForDynamicViewModel? = null

        @JvmStatic
        fun register(model: PortForwardingLocalPortForDynamicViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingLocalPortForDynamicViewModel? = instance
    }
}
