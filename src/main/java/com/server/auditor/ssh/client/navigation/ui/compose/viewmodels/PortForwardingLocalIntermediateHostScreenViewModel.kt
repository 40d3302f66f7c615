package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The local rule's host step: its screen sets the model up; the step's fragment forwards where to
 * go on to (the host picker).
 */
class PortForwardingLocalIntermediateHostScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingLocalIntermediateHostScreenViewModel.Event>() {

    sealed interface Event {
        data class Forward(val value: Any) : Event
    }

    var inPanel: Boolean = false

    companion object {
        private var instance: PortForwardingLocalIntermediateHostScreenViewModel? = null

        @JvmStatic
        fun setup(model: PortForwardingLocalIntermediateHostScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingLocalIntermediateHostScreenViewModel? = instance
    }
}
