package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Joins the FIDO key generator's Compose screen and its fragment: the fragment closes the screen
 * or hands over the generated key, which the screen opens in the key editor.
 */
class WebAuthnKeyGeneratorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        /** Generate the key with the form's values. */
        data object GenerateKey : ComposeAction
    }

    sealed interface FragmentAction {
        data object Close : FragmentAction

        data class EditKey(val editKeyData: EditKeyData, val funnelId: String) : FragmentAction
    }

    sealed interface ViewModelAction {
        /** The screen goes back. */
        data object Cancel : ViewModelAction

        /** The screen opens the generated key in the key editor. */
        data class KeyGenerated(val result: EditKeyData, val funnelId: String) : ViewModelAction
    }

    private val _composeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 1)
    val composeActions: SharedFlow<ComposeAction> = _composeActions

    private val _fragmentActions = MutableSharedFlow<ViewModelAction>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<ViewModelAction> = _fragmentActions

    fun sendFragmentAction(action: FragmentAction) {
        val viewModelAction = when (action) {
            FragmentAction.Close -> ViewModelAction.Cancel
            is FragmentAction.EditKey -> ViewModelAction.KeyGenerated(action.editKeyData, action.funnelId)
        }
        viewModelScope.launch { _fragmentActions.emit(viewModelAction) }
    }

    override fun onCleared() {
        if (attached === this) attached = null
        super.onCleared()
    }

    companion object {
        private var attached: WebAuthnKeyGeneratorScreenViewModel? = null

        /** The screen's view model, which its fragment (hosted without a navigation entry) reads. */
        fun requireViewModel(): WebAuthnKeyGeneratorScreenViewModel? = attached

        fun attach(viewModel: WebAuthnKeyGeneratorScreenViewModel) {
            attached = viewModel
        }
    }
}
