package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The local rule's port and address step: its screen binds the model; the step's fragment delivers
 * the route to go on to.
 */
class PortForwardingDataForLocalRuleScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingDataForLocalRuleScreenViewModel.FragmentAction>() {

    sealed interface FragmentAction {
        data class DeliverResult(val result: Any) : FragmentAction
    }

    /** Set by the screen on each composition: whether the step shows in a side panel. */
    var inPanel: Boolean = false

    companion object {
        private var instance: PortForwardingDataForLocalRuleScreenViewModel? = null

        @JvmStatic
        fun bind(model: PortForwardingDataForLocalRuleScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingDataForLocalRuleScreenViewModel? = instance
    }
}
