package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the key exporter's Compose frame to its fragment: the frame binds the view model it holds,
 * the fragment reads it and sends its [FragmentAction]s back to the frame.
 */
class SshKeyExporterScreenViewModel : ViewModel() {

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActionChannel.trySend(action)
    }

    override fun onCleared() {
        if (instance === this) {
            instance = null
        }
        super.onCleared()
    }

    sealed interface FragmentAction {
        data object NavigateBack : FragmentAction
        data object FinishFlow : FragmentAction
    }

    companion object {
        private var instance: SshKeyExporterScreenViewModel? = null

        fun bind(viewModel: SshKeyExporterScreenViewModel) {
            instance = viewModel
        }

        fun getInstance(): SshKeyExporterScreenViewModel? = instance
    }
}
