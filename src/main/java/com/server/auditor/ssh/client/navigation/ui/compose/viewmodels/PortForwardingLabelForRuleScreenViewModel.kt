package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The wizard's label step: its screen binds the model and shows its title; the step's fragment
 * hands on the route that follows the label, and the screen navigates there.
 */
class PortForwardingLabelForRuleScreenViewModel :
    PortForwardingWizardStepViewModel<PortForwardingLabelForRuleScreenViewModel.ViewModelEvent>() {

    sealed interface ViewModelEvent {
        /** The route the wizard goes on to once the label is set. */
        data class LabelResult(val label: Any) : ViewModelEvent
    }

    /** Set by the screen on each composition: whether the step shows in a side panel. */
    var inPanel: Boolean = false

    val screenTitle: StateFlow<String> =
        MutableStateFlow(TermiusApplication.getAppContext().getString(R.string.port_forwarding_label_title))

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
