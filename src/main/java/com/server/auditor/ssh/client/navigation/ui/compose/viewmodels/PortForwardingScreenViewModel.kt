package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.util.SparseBooleanArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.portforwarding.ui.PortForwardingAdapter
import app.vaults.selector.VaultAccess
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The port forwarding rules list behind the first commit's `PortForwardingFragment`: the vault's
 * rules (deleted ones left out) as the adapter's items, each with its one-line description and
 * whether its session is open; the list and selection the fragment's adapter shares, the events the
 * screen sends the fragment and the fragment's actions for the screen (navigate, action mode).
 */
class PortForwardingScreenViewModel : ViewModel() {

    data class ContainersState(val containers: List<PortForwardingAdapter.PortForwardingItem>)

    /** The rows the search [searchText] leaves, in the chosen sort order. */
    data class State(val items: List<PortForwardingAdapter.PortForwardingItem>, val searchText: String)

    /** What the screen asks of the model. */
    sealed interface ComposeAction {
        data object Refresh : ComposeAction
        data object AddNewRule : ComposeAction
        data class ActionModeClick(val id: Int) : ComposeAction
        data object CloseActionMode : ComposeAction
    }

    /** What the screen asks of the fragment. */
    sealed interface Event {
        data object CloseSelection : Event
        data class MenuItemSelected(val id: Int) : Event
        data object RefreshList : Event
        data class SearchToggled(val enabled: Boolean) : Event
        data object NewRuleRequested : Event
        data object ShareRequested : Event
    }

    /** What the fragment tells the screen. */
    sealed interface FragmentAction {
        data class SetActionMode(val actionMode: ActionModeState) : FragmentAction
        data class Navigate(val route: PortForwardingNavGraphRoute) : FragmentAction
    }

    /** Leaving the open rule for another destination: none asked, or [Pending] on the user's answer. */
    sealed interface DiscardChangesState {
        data object None : DiscardChangesState
        data class Pending<T>(val value: T) : DiscardChangesState
    }

    /** The rows the adapter shows, filled from [filteredItems] by the fragment. */
    val filteredContainers: MutableList<PortForwardingAdapter.PortForwardingItem> = ArrayList()

    /** The adapter's selection (item ids), kept here so it outlives the fragment's view. */
    val selectedItems = SparseBooleanArray()

    private val _filteredItems = MutableStateFlow(ContainersState(emptyList()))
    val filteredItems: StateFlow<ContainersState> = _filteredItems.asStateFlow()

    /** The rule open in the editor beside the list, which the adapter marks. */
    private val _editingState = MutableStateFlow(ActionBarBinding())
    val editingState: StateFlow<ActionBarBinding> = _editingState.asStateFlow()

    private val _composeActions = MutableSharedFlow<Event>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<Event> = _composeActions.asSharedFlow()

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 16)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    private val _actionMode = MutableStateFlow<ActionModeState>(ActionModeState.BaseMode.INSTANCE)
    val actionMode: StateFlow<ActionModeState> = _actionMode.asStateFlow()

    /** Null while there are rules to show; the empty screen's state otherwise. */
    private val _emptyScreenStateFlow = MutableStateFlow<VaultAccess?>(null)
    val emptyScreenStateFlow: StateFlow<VaultAccess?> = _emptyScreenStateFlow.asStateFlow()

    /** The destination the discard changes dialog asks about. */
    private val _discardChangesState = MutableStateFlow<DiscardChangesState>(DiscardChangesState.None)
    val discardChangesState: StateFlow<DiscardChangesState> = _discardChangesState.asStateFlow()

    /** The id the vault change events of one move or copy share. */
    var vaultWizardId: String = ""

    var isSearchActive = false

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            ComposeAction.Refresh -> updateList()
            ComposeAction.AddNewRule -> _composeActions.tryEmit(Event.NewRuleRequested)
            is ComposeAction.ActionModeClick -> _composeActions.tryEmit(Event.MenuItemSelected(action.id))
            ComposeAction.CloseActionMode -> _composeActions.tryEmit(Event.CloseSelection)
        }
    }

    fun sendFragmentAction(action: FragmentAction) {
        if (action is FragmentAction.SetActionMode) {
            _actionMode.value = action.actionMode
        }
        _fragmentActions.tryEmit(action)
    }

    /** Shows the discard changes dialog for [destination], which opens if the user discards. */
    fun updateShowDiscardChangesDialog(destination: Any?) {
        _discardChangesState.value = DiscardChangesState.Pending(destination)
    }

    /** Reads the stored rules again, each marked active when its forwarding session is open. */
    fun updateList() {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                val active = SessionManager.getInstance().pfSessionsIds
                ServiceContainer.getInstance().getPFRulesDBAdapter().getItemsForBaseAdapter(active)
                    .map { PortForwardingAdapter.PortForwardingItem(it) }
            }
            _filteredItems.value = ContainersState(items)
            _emptyScreenStateFlow.value = if (items.isEmpty()) VaultAccess.Search("") else null
        }
    }

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        /** The view model of the screen now showing, which the fragment talks to. */
        @Volatile
        var instance: PortForwardingScreenViewModel? = null

        fun register(viewModel: PortForwardingScreenViewModel?) {
            instance = viewModel
        }
    }
}
