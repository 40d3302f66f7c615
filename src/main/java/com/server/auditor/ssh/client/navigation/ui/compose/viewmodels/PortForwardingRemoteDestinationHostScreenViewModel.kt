package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The remote rule's destination step: its screen registers the model; the step's fragment forwards
 * the route to go on to.
 */
class PortForwardingRemoteDestinationHostScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingRemoteDestinationHostScreenViewModel.Event>() {

    sealed interface Event {
        data class Forward(val route: Any) : Event
    }

    /** Set by the screen on each composition: whether the step shows in a side panel. */
    var inPanel: Boolean = false

    companion object {
        private var instance: PortForwardingRemoteDestinationHostScreenViewModel? = null

        @JvmStatic
        fun register(model: PortForwardingRemoteDestinationHostScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingRemoteDestinationHostScreenViewModel? = instance
    }
}
