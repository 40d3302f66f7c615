package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The wizard's label step: its screen binds the model; the step's fragment tells it when the rule
 * is saved, and the screen closes the wizard.
 */
class PortForwardingLabelForRuleScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingLabelForRuleScreenViewModel.FragmentAction>() {

    sealed interface FragmentAction {
        data object RuleSaved : FragmentAction
    }

    companion object {
        private var instance: PortForwardingLabelForRuleScreenViewModel? = null

        @JvmStatic
        fun bind(model: PortForwardingLabelForRuleScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingLabelForRuleScreenViewModel? = instance
    }
}
