package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.UUID

/**
 * Joins the port forwarding rule editor's Compose frame (top bar, navigation) to its fragment: the
 * top bar's save, info and a host picked on another screen go to the fragment; the fragment's
 * close and navigation go back to the frame. The fragment finds the instance the frame set last.
 */
class PortForwardingRuleEditorScreenViewModel : ViewModel() {

    /** What the frame's top bar (or a picked host) asks of the fragment's presenter. */
    sealed interface ButtonAction {
        data object Save : ButtonAction
        data object Info : ButtonAction
        data class Edit(val hostId: Long) : ButtonAction
    }

    /** What the frame does for the fragment: go to a route, or close the editor. */
    sealed interface ComposeAction {
        data class Edit(val id: Any) : ComposeAction
        data object Close : ComposeAction
    }

    /** The fragment's names for what it asks of the frame. */
    interface FragmentAction {
        companion object {
            val Close: ComposeAction get() = ComposeAction.Close

            @JvmStatic
            fun Navigate(route: Any): ComposeAction = ComposeAction.Edit(route)
        }
    }

    private val fragmentActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<ComposeAction> = fragmentActionChannel.receiveAsFlow()

    private val composeActionChannel = Channel<ButtonAction>(Channel.UNLIMITED)
    val composeActions: Flow<ButtonAction> = composeActionChannel.receiveAsFlow()

    private val _isSaveEnabled = MutableStateFlow(false)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()

    /** The key of the editor's unsaved changes check. */
    val uniqueId: String = UUID.randomUUID().toString()

    var isInPanel: Boolean = false
        private set

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    fun sendFragmentAction(action: ComposeAction) {
        fragmentActionChannel.trySend(action)
    }

    fun sendComposeAction(action: ButtonAction) {
        composeActionChannel.trySend(action)
    }

    fun updateSaveButtonState(isEnabled: Boolean) {
        _isSaveEnabled.value = isEnabled
    }

    override fun onCleared() {
        if (activeInstance === this) activeInstance = null
    }

    companion object {
        private var activeInstance: PortForwardingRuleEditorScreenViewModel? = null

        @JvmStatic
        fun setInstance(viewModel: PortForwardingRuleEditorScreenViewModel) {
            activeInstance = viewModel
        }

        @JvmStatic
        fun getInstance(): PortForwardingRuleEditorScreenViewModel? = activeInstance
    }
}
