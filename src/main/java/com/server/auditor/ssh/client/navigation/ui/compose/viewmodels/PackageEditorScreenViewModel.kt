package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the package editor's Compose frame (top bar, navigation) to its fragment: the top bar's
 * save goes to the fragment, and the fragment's close and saved package go back to the frame. The
 * fragment finds the instance the frame attached last.
 */
class PackageEditorScreenViewModel : ViewModel() {

    /** What the fragment asks of the frame. */
    sealed interface Action {
        /** The package of [id] was saved: the frame hands it on and closes. */
        data class SelectItem(val id: Long) : Action
        data object Close : Action
    }

    /** What the frame does for the fragment. */
    sealed interface ScreenAction {
        data object Dismiss : ScreenAction
        data class PackageSelected(val id: Long) : ScreenAction
    }

    /** What the frame's top bar asks of the fragment. */
    interface ComposeAction {
        data object Save : ComposeAction

        companion object {
            /** The fragment's name for the top bar's save: it runs the presenter's save and close. */
            val Back: ComposeAction get() = Save
        }
    }

    private val fragmentActionChannel = Channel<ScreenAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<ScreenAction> = fragmentActionChannel.receiveAsFlow()

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    private val _isSaveEnabled = MutableStateFlow(false)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()

    private val _hasUnsavedChanges = MutableStateFlow(false)
    val hasUnsavedChanges: StateFlow<Boolean> = _hasUnsavedChanges.asStateFlow()

    var isInPanel: Boolean = false
        private set

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    fun sendFragmentAction(action: Action) {
        fragmentActionChannel.trySend(
            when (action) {
                is Action.SelectItem -> ScreenAction.PackageSelected(action.id)
                Action.Close -> ScreenAction.Dismiss
            }
        )
    }

    fun sendComposeAction(action: ComposeAction) {
        composeActionChannel.trySend(action)
    }

    fun updateSaveButton(isEnabled: Boolean) {
        _isSaveEnabled.value = isEnabled
    }

    fun updateHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        _hasUnsavedChanges.value = hasUnsavedChanges
    }

    override fun onCleared() {
        if (activeInstance === this) activeInstance = null
    }

    companion object {
        private var activeInstance: PackageEditorScreenViewModel? = null

        @JvmStatic
        fun attach(viewModel: PackageEditorScreenViewModel) {
            activeInstance = viewModel
        }

        @JvmStatic
        fun getInstance(): PackageEditorScreenViewModel? = activeInstance
    }
}
