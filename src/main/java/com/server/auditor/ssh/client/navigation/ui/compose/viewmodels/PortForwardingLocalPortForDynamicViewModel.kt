package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The dynamic rule's local port step: its screen registers the model, the step's fragment sends the
 * route to go on to, and the screen navigates there.
 */
class PortForwardingLocalPortForDynamicViewModel : ViewModel() {

    sealed interface FragmentAction {
        data class Navigate(val route: Any) : FragmentAction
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
        private var instance: PortForwardingLocalPortForDynamicViewModel? = null

        @JvmStatic
        fun register(model: PortForwardingLocalPortForDynamicViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstance(): PortForwardingLocalPortForDynamicViewModel? = instance
    }
}
