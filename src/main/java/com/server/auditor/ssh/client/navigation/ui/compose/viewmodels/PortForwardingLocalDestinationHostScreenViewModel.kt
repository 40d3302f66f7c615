package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The local rule's destination step: its screen initializes the model; the step's fragment sends
 * the route to go on to.
 */
class PortForwardingLocalDestinationHostScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingLocalDestinationHostScreenViewModel.Event>() {

    sealed interface Event {
        data class Navigate(val route: Any) : Event
    }

    /** Set by the screen on each composition: whether the step shows in a side panel. */
    var inPanel: Boolean = false

    companion object {
        private var instance: PortForwardingLocalDestinationHostScreenViewModel? = null

        @JvmStatic
        fun initialize(model: PortForwardingLocalDestinationHostScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingLocalDestinationHostScreenViewModel? = instance
    }
}
