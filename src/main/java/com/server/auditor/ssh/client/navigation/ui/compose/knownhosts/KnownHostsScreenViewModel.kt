package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import android.util.SparseBooleanArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.knownhosts.KnownHostsAdapter
import com.server.auditor.ssh.client.models.KnownHost
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute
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
 * The known hosts list behind `KnownHostsFragment`: the stored known hosts (deleted ones left out),
 * the list and selection the fragment's adapter shares, the commands the screen sends the fragment
 * and the fragment's actions for the screen (open a host, action mode).
 */
class KnownHostsScreenViewModel : ViewModel() {

    /** What the screen asks of the fragment. */
    sealed interface Command {
        data object ExitSelection : Command
        data class MenuItem(val id: Int) : Command
        data object ClearSelection : Command
        data object RefreshList : Command
        data class SearchActive(val active: Boolean) : Command
        data object ClearSearch : Command
    }

    /** What the fragment tells the screen. */
    sealed interface FragmentAction {
        data class NavigateToHost(val route: KnownHostsNavGraphRoute.ViewKnownHostRoute) : FragmentAction
        data class RemoveByName(val hostName: String) : FragmentAction
        data class SetActionMode(val actionMode: ActionModeState) : FragmentAction
    }

    data class FilteredState(val containers: List<KnownHostsAdapter.HostItem>)

    /** The rows the adapter shows, filled from [filteredItems] by the fragment. */
    val filteredContainers: MutableList<KnownHostsAdapter.HostItem> = ArrayList()

    /** The adapter's selection (item ids), kept here so it outlives the fragment's view. */
    val selectedItems = SparseBooleanArray()

    private val _filteredItems = MutableStateFlow(FilteredState(emptyList()))
    val filteredItems: StateFlow<FilteredState> = _filteredItems.asStateFlow()

    private val _composeActions = MutableSharedFlow<Command>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<Command> = _composeActions.asSharedFlow()

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 16)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    private val _actionMode = MutableStateFlow<ActionModeState>(ActionModeState.BaseMode.INSTANCE)
    val actionMode: StateFlow<ActionModeState> = _actionMode.asStateFlow()

    var isSearchActive = false
        private set

    fun setSearchActive(active: Boolean) {
        isSearchActive = active
    }

    fun sendCommand(command: Command) {
        _composeActions.tryEmit(command)
    }

    fun sendFragmentAction(action: FragmentAction) {
        if (action is FragmentAction.SetActionMode) {
            _actionMode.value = action.actionMode
        }
        _fragmentActions.tryEmit(action)
    }

    /** Reads the stored known hosts again. */
    fun updateList() {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                ServiceContainer.getInstance().getKnownHostsDBAdapter().itemListWhichNotDeleted.map {
                    KnownHostsAdapter.HostItem(KnownHost(it), null)
                }
            }
            _filteredItems.value = FilteredState(items)
        }
    }

    override fun onCleared() {
        if (activeInstance === this) activeInstance = null
        super.onCleared()
    }

    companion object {
        @Volatile
        private var activeInstance: KnownHostsScreenViewModel? = null

        /** The view model of the screen now showing, which the fragment talks to. */
        @JvmStatic
        fun getActiveInstance(): KnownHostsScreenViewModel? = activeInstance

        fun register(viewModel: KnownHostsScreenViewModel?) {
            activeInstance = viewModel
        }
    }
}
