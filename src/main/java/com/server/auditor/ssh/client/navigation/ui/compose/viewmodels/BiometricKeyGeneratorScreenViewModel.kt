package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Joins the biometric key generator's Compose screen and its fragment: the fragment tells whether
 * the form can be sent (the top bar's button shows then), the top bar's button reaches the
 * fragment as a request to generate, the fragment reports the key ready, and the screen acts on
 * the fragment actions (close, or open the key in its editor).
 */
class BiometricKeyGeneratorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        /** The top bar's button: generate the key with the form's title. */
        data object ActionButtonClicked : ComposeAction
    }

    interface State {
        /** The top bar asked the fragment to generate the key. */
        data object GenerateRequested : State

        /** The key is generated and stored: the screen closes. */
        data object Ready : State
    }

    sealed interface FragmentAction {
        /** The screen closes, and the keychain's data changed. */
        data object Finish : FragmentAction

        /** The screen opens the generated key in the biometric key editor. */
        data class OpenKeyEdit(val generatedKey: EditKeyData, val editExtras: String) : FragmentAction
    }

    private val _isGenerateButtonEnabled = MutableStateFlow(false)
    val isGenerateButtonEnabled: StateFlow<Boolean> = _isGenerateButtonEnabled

    private val _composeActions = MutableSharedFlow<State>(extraBufferCapacity = 1)
    val composeActions: SharedFlow<State> = _composeActions

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            ComposeAction.ActionButtonClicked -> sendState(State.GenerateRequested)
        }
    }

    fun sendState(state: State) {
        viewModelScope.launch { _composeActions.emit(state) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    fun setGenerateButtonEnabled(enabled: Boolean) {
        _isGenerateButtonEnabled.value = enabled
    }

    override fun onCleared() {
        if (attached === this) attached = null
        super.onCleared()
    }

    companion object {
        /** The screen's view model, which its fragment (hosted without a navigation entry) reads. */
        var attached: BiometricKeyGeneratorScreenViewModel? = null
            private set

        fun attach(viewModel: BiometricKeyGeneratorScreenViewModel) {
            attached = viewModel
        }
    }
}
