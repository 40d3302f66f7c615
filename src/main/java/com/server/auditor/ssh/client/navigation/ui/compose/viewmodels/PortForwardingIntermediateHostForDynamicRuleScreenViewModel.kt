package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The dynamic rule's host step: its screen attaches the model, the step's fragment sends the
 * destination to go on to (the host picker), and the screen navigates there.
 */
class PortForwardingIntermediateHostForDynamicRuleScreenViewModel : ViewModel() {

    sealed interface FragmentAction {
        data class Navigate(val destination: Any) : FragmentAction
    }

    private val actions = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = actions.receiveAsFlow()

    var isInPanel: Boolean = false
        private set

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    fun sendFragmentAction(action: FragmentAction) {
        actions.trySend(action)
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
