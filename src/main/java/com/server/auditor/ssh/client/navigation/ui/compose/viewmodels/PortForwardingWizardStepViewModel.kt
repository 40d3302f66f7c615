package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The model of a port forwarding wizard step's screen: the step's fragment sends it actions (where
 * to go on to), which the screen, owning the navigation, collects.
 */
abstract class PortForwardingWizardStepViewModel<A : Any> : ViewModel() {

    private val actions = Channel<A>(Channel.UNLIMITED)
    val fragmentActions: Flow<A> = actions.receiveAsFlow()

    fun sendFragmentAction(action: A) {
        actions.trySend(action)
    }
}
