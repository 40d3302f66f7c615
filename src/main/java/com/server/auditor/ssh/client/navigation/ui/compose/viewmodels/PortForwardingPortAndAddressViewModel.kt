package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The remote rule's port and address step: its screen registers the model; the step's fragment
 * sends the route to go on to.
 */
class PortForwardingPortAndAddressViewModel :
    PortForwardingWizardStepViewModel<PortForwardingPortAndAddressViewModel.FragmentAction>() {

    sealed interface FragmentAction {
        data class Navigate(val route: Any) : FragmentAction
    }

    /** Set by the screen on each composition: whether the step shows in a side panel. */
    var inPanel: Boolean = false

    companion object {
        private var instance: PortForwardingPortAndAddressViewModel? = null

        @JvmStatic
        fun register(model: PortForwardingPortAndAddressViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingPortAndAddressViewModel? = instance
    }
}
