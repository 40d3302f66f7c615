package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The wizard's rule type screen: its screen attaches the model, the type selector fragment sends
 * the route of the chosen type's first step, and the screen navigates there.
 */
class PortForwardingTypeSelectorScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingTypeSelectorScreenViewModel.FragmentAction>() {

    sealed interface FragmentAction {
        data class NavigateTo(val route: Any) : FragmentAction
    }

    /** Set by the screen on each composition: whether the selector shows in a side panel. */
    private var inPanel: Boolean = false

    fun isInPanel(): Boolean = inPanel

    fun setInPanel(value: Boolean) {
        inPanel = value
    }

    companion object {
        private var instance: PortForwardingTypeSelectorScreenViewModel? = null

        @JvmStatic
        fun attach(model: PortForwardingTypeSelectorScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingTypeSelectorScreenViewModel? = instance
    }
}
