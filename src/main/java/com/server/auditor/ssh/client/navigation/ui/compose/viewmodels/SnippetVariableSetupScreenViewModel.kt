package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.SnippetItem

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

    /**
     * The terminal frame's names for the fragment's results: the filled snippet to prepare (with the
     * action that leads on), or the setup given up.
     */
    sealed interface ScreenEvent {
        data class PrepareSnippet(val snippetItem: SnippetItem, val navigationTarget: FragmentAction) : ScreenEvent
        data object Cancel : ScreenEvent
    }

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    /** The fragment's results as the terminal frame reads them: the stored snippet with its filled script. */
    val screenEvents: Flow<ScreenEvent> = fragmentActions.mapNotNull { action ->
        when (action) {
            is FragmentAction.NavigateToRunSnippetHostSelect ->
                ServiceContainer.getInstance().snippetDBAdapter.getItemByLocalId(action.snippetId)?.let {
                    ScreenEvent.PrepareSnippet(SnippetItem(it).apply { script = action.script }, action)
                }
            FragmentAction.Close -> ScreenEvent.Cancel
            else -> null
        }
    }

    private val snippetItemRunChannel = Channel<SnippetItem>(Channel.UNLIMITED)

    /** The prepared snippet, which the terminal frame hands on to run. */
    val snippetItemRunEvent: Flow<SnippetItem> = snippetItemRunChannel.receiveAsFlow()

    fun prepareSnippetItemAndTriggerNavigation(snippetItem: SnippetItem, navigationTarget: FragmentAction) {
        snippetItemRunChannel.trySend(snippetItem)
    }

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

        /** The terminal frame's name for [bind]. */
        fun initialize(viewModel: SnippetVariableSetupScreenViewModel) = bind(viewModel)
    }
}
