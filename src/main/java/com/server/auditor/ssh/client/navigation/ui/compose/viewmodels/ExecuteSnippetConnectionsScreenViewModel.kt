package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The snippet run screen's state: its title, the run's summary line, whether the run can still be
 * cancelled and the cancel options sheet; the screen's actions go to the run's fragment
 * (composeActions) and the fragment's back to the screen (fragmentActions).
 */
class ExecuteSnippetConnectionsScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        data object KeepSessionsActive : ComposeAction
        data object CloseSessions : ComposeAction
    }

    sealed interface FragmentAction {
        data object Dismiss : FragmentAction
    }

    private val _isCancelableMode = MutableStateFlow(true)
    val isCancelableMode: StateFlow<Boolean> = _isCancelableMode

    private val _screenTitle = MutableStateFlow("")
    val screenTitle: StateFlow<String> = _screenTitle

    private val _showCancelOptions = MutableStateFlow(false)
    val showCancelOptions: StateFlow<Boolean> = _showCancelOptions

    private val _summaryStatus = MutableStateFlow("")
    val summaryStatus: StateFlow<String> = _summaryStatus

    private val _composeActions = MutableSharedFlow<ComposeAction>()
    val composeActions: SharedFlow<ComposeAction> = _composeActions

    private val _fragmentActions = MutableSharedFlow<FragmentAction>()
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions

    fun updateIsCancelableMode(cancelable: Boolean) {
        _isCancelableMode.value = cancelable
    }

    fun updateScreenTitle(title: String) {
        _screenTitle.value = title
    }

    fun updateShowCancelOptions(show: Boolean) {
        _showCancelOptions.value = show
    }

    fun updateSummaryStatus(status: String) {
        _summaryStatus.value = status
    }

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { _composeActions.emit(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }

    companion object {
        private var instance: ExecuteSnippetConnectionsScreenViewModel? = null

        /** The model the run screen registered last, which its fragment shares. */
        fun getInstanceOrNull(): ExecuteSnippetConnectionsScreenViewModel? = instance

        fun register(model: ExecuteSnippetConnectionsScreenViewModel) {
            instance = model
        }
    }
}
