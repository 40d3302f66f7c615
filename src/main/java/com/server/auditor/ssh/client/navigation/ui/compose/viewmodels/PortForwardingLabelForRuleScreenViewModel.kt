package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The wizard's label step: its screen binds the model; the step's fragment tells it when the rule
 * is saved, and the screen closes the wizard.
 */
class PortForwardingLabelForRuleScreenViewModel : ViewModel() {

    sealed interface FragmentAction {
        data object RuleSaved : FragmentAction
    }

    private val actions = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = actions.receiveAsFlow()

    fun sendFragmentAction(action: FragmentAction) {
        actions.trySend(action)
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
