package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The dynamic rule's host step: its screen attaches the model, the step's fragment sends the
 * destination to go on to (the host picker), and the screen navigates there.
 */
class PortForwardingIntermediateHostForDynamicRuleScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingIntermediateHostForDynamicRuleScreenViewModel.FragmentAction>() {

    sealed interface FragmentAction {
        data class Navigate(val destination: Any) : FragmentAction
    }

    var isInPanel: Boolean = false
        private set

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    companion object {
        private var instance: PortForwardingIntermediateHostForDynamicRuleScreenViewModel? = null

        @JvmStatic
        fun attach(model: PortForwardingIntermediateHostForDynamicRuleScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingIntermediateHostForDynamicRuleScreenViewModel? = instance
    }
}
