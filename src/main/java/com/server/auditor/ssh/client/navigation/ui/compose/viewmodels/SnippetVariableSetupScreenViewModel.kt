package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the variable setup's Compose frame (top bar, navigation) to its fragment: the top bar's run
 * goes to the fragment, and the snippet the fragment filled goes back to the frame, which chooses
 * the hosts to run it on. The fragment finds the instance the frame bound last.
 */
class SnippetVariableSetupScreenViewModel : ViewModel() {

    /** What the top bar asks of the fragment. */
    interface ComposeAction {
        data object Submit : ComposeAction

        companion object {
            /** The fragment's name for the top bar's run: the presenter finishes the setup. */
            val Finish: ComposeAction get() = Submit
        }
    }

    /** What the fragment tells the frame, and what the frame does with it. */
    sealed interface FragmentAction {
        data object HideKeyboard : FragmentAction
        data object Close : FragmentAction

        /** The filled script of the snippet of [snippetId], to run in [connectionId] (-1: none yet). */
        data class ExecuteSnippet(
            val snippetId: Long,
            val snippetData: String,
            val connectionId: Int,
            val isNeedExecuteImmediately: Boolean,
            val source: String,
        ) : FragmentAction

        data class NavigateToRunSnippetHostSelect(val snippetId: Long, val script: String) : FragmentAction
    }

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    private val _isRunButtonEnabled = MutableStateFlow(false)
    val isRunButtonEnabled: StateFlow<Boolean> = _isRunButtonEnabled.asStateFlow()

    private var inPanel = false

    fun isInPanel(): Boolean = inPanel

    fun setInPanel(inPanel: Boolean) {
        this.inPanel = inPanel
    }

    /**
     * A snippet filled with no session to run in goes on to choosing its hosts; the frame hides the
     * keyboard itself when it leaves.
     */
    fun sendFragmentAction(action: FragmentAction) {
        when (action) {
            is FragmentAction.ExecuteSnippet -> if (action.connectionId < 0) {
                fragmentActionChannel.trySend(
                    FragmentAction.NavigateToRunSnippetHostSelect(action.snippetId, action.snippetData)
                )
            }
            FragmentAction.HideKeyboard -> Unit
            else -> fragmentActionChannel.trySend(action)
        }
    }

    fun sendComposeAction(action: ComposeAction) {
        composeActionChannel.trySend(action)
    }

    fun updateRunButtonEnabled(isEnabled: Boolean) {
        _isRunButtonEnabled.value = isEnabled
    }

    override fun onCleared() {
        if (activeInstance === this) activeInstance = null
    }

    companion object {
        private var activeInstance: SnippetVariableSetupScreenViewModel? = null

        fun bind(viewModel: SnippetVariableSetupScreenViewModel) {
            activeInstance = viewModel
        }

        fun getInstance(): SnippetVariableSetupScreenViewModel? = activeInstance
    }
}
