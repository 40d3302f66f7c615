package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Joins the key generator's Compose screen and its fragment: the top bar's save goes to the
 * fragment as a compose action, and the fragment's result (the generated key, or none) comes back
 * as a ui state the screen acts on.
 */
class SshKeyGeneratorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        /** Generate the key with the form's settings. */
        data object Init : ComposeAction
    }

    sealed interface UiState {
        /** Nothing was generated: the screen closes. */
        data object Empty : UiState

        /** The key was generated and stored: the screen opens it in the key editor. */
        data class Success(val keyData: EditKeyData, val funnelId: String) : UiState
    }

    private val _composeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 1)
    val composeActions: SharedFlow<ComposeAction> = _composeActions

    private val _fragmentActions = MutableSharedFlow<UiState>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<UiState> = _fragmentActions

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { _composeActions.emit(action) }
    }

    fun sendFragmentAction(state: UiState) {
        viewModelScope.launch { _fragmentActions.emit(state) }
    }

    companion object {
        /** The screen's view model, which its fragment (hosted without a navigation entry) reads. */
        var bound: SshKeyGeneratorScreenViewModel? = null
            private set

        fun bind(viewModel: SshKeyGeneratorScreenViewModel) {
            bound = viewModel
        }
    }
}
