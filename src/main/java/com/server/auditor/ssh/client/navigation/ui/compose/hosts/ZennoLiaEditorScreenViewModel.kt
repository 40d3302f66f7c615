package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The link between the chain host editor screen (Compose) and the editor fragment it shows: the
 * screen's close and a host picked in the picker go to the fragment as [ViewEvent]s; the
 * fragment's [Action]s (open the picker, the chain as result) go to the screen as [ViewAction]s.
 */
class ZennoLiaEditorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        data object Close : ComposeAction
        data class HostSelected(val hostId: Long) : ComposeAction
    }

    sealed interface ViewEvent {
        data object Close : ViewEvent
        /** The id of the host picked in the host picker. */
        data class Message(val message: Long) : ViewEvent
    }

    sealed interface Action {
        class VaultKeysSelected(val filteredHostId: LongArray, val vaultKeyId: VaultKeyId) : Action
        data class ChainHostsSelected(val result: ChainingHostResult) : Action
        data object ProgressShown : Action
    }

    sealed interface ViewAction {
        data object Close : ViewAction
        class NavigateToSelect(val vaultKeyId: VaultKeyId, val chainingHostIds: LongArray) : ViewAction
        data class Result(val result: ChainingHostResult) : ViewAction
    }

    private var inPanel = false

    private val composeActionsChannel = Channel<ViewEvent>(Channel.UNLIMITED)
    val composeActions: Flow<ViewEvent> = composeActionsChannel.receiveAsFlow()

    private val fragmentActionsFlow = MutableSharedFlow<ViewAction>(extraBufferCapacity = 16)
    val fragmentActions: SharedFlow<ViewAction> = fragmentActionsFlow

    fun isInPanel(): Boolean = inPanel

    fun setInPanel(inPanel: Boolean) {
        this.inPanel = inPanel
    }

    fun sendComposeAction(action: ComposeAction) {
        composeActionsChannel.trySend(
            when (action) {
                ComposeAction.Close -> ViewEvent.Close
                is ComposeAction.HostSelected -> ViewEvent.Message(action.hostId)
            }
        )
    }

    fun sendFragmentAction(action: Action) {
        val viewAction = when (action) {
            is Action.VaultKeysSelected -> ViewAction.NavigateToSelect(action.vaultKeyId, action.filteredHostId)
            is Action.ChainHostsSelected -> ViewAction.Result(action.result)
            Action.ProgressShown -> return
        }
        viewModelScope.launch { fragmentActionsFlow.emit(viewAction) }
    }

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        private var instance: ZennoLiaEditorScreenViewModel? = null

        /** The view model of the chain editor shown last: its fragment talks to it. */
        @JvmStatic
        fun getInstance(): ZennoLiaEditorScreenViewModel? = instance

        @JvmStatic
        fun bindInstance(model: ZennoLiaEditorScreenViewModel) {
            instance = model
        }
    }
}
