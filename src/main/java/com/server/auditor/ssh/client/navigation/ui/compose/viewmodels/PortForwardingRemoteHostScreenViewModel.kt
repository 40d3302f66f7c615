package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData

/**
 * The remote rule's host step (its first): its screen attaches the model with the wizard data; the
 * step's fragment sends where to go on to (the host picker).
 */
class PortForwardingRemoteHostScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingRemoteHostScreenViewModel.Event>() {

    sealed interface Event {
        data class Navigate(val value: Any) : Event
    }

    var inPanel: Boolean = false

    var wizardData: PortForwardingWizardData? = null

    companion object {
        private var instance: PortForwardingRemoteHostScreenViewModel? = null

        @JvmStatic
        fun attach(model: PortForwardingRemoteHostScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingRemoteHostScreenViewModel? = instance
    }
}
