package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.util.SparseBooleanArray
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connections.VaultRepository
import app.vaults.VaultKeyFilters
import app.di.ServiceContainer
import app.portforwarding.ui.PortForwardingAdapter
import app.sync.PortForwardingRulesLoader
import app.vault.filter.VaultsFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import app.vaults.selector.VaultAccess
import app.vaults.selector.VaultsSelectorState
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.ContextActionsState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snippets.DiscardUnsavedChangesDialogState
import vault.VaultsInteractor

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
        data object InviteTeamMember : ComposeAction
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

    /**
     * What the fragment tells the screen: the selection's action mode, or a destination to open (in the
     * list-detail screen, the detail pane's start; [id] is the route).
     */
    sealed interface FragmentAction {
        open class UpdateActionMode(val actionMode: ActionModeState) : FragmentAction
        open class OpenDetail(val id: Any) : FragmentAction
        class SetActionMode(actionMode: ActionModeState) : UpdateActionMode(actionMode)
        class Navigate(val route: PortForwardingNavGraphRoute) : OpenDetail(route)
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

    /** [VaultAccess.InvisibleAccess] while there are rules to show; the empty screen's state otherwise. */
    private val _emptyScreenStateFlow = MutableStateFlow<VaultAccess>(VaultAccess.InvisibleAccess.instance)
    val emptyScreenStateFlow: StateFlow<VaultAccess> = _emptyScreenStateFlow.asStateFlow()

    /** The destination the discard changes dialog asks about. */
    private val _discardChangesState = MutableStateFlow<DiscardChangesState>(DiscardChangesState.None)
    val discardChangesState: StateFlow<DiscardChangesState> = _discardChangesState.asStateFlow()

    /** The id the vault change events of one move or copy share. */
    var vaultWizardId: String = ""

    var isSearchActive = false

    /** The list load now running, which a newer load replaces. */
    private var loadJob: Job? = null

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            ComposeAction.Refresh -> updateList()
            ComposeAction.AddNewRule -> _composeActions.tryEmit(Event.NewRuleRequested)
            is ComposeAction.ActionModeClick -> _composeActions.tryEmit(Event.MenuItemSelected(action.id))
            ComposeAction.CloseActionMode -> _composeActions.tryEmit(Event.CloseSelection)
            ComposeAction.InviteTeamMember -> _composeActions.tryEmit(Event.ShareRequested)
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

    /** The discard changes dialog as the list-detail screen shows it, from [discardChangesState]. */
    val discardChangesDialog: StateFlow<DiscardUnsavedChangesDialogState> = discardChangesState
        .map { if (it is DiscardChangesState.Pending<*>) DiscardUnsavedChangesDialogState.Visible(it.value) else DiscardUnsavedChangesDialogState.Hidden }
        .stateIn(viewModelScope, SharingStarted.Eagerly, DiscardUnsavedChangesDialogState.Hidden)

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue())
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _portForwardingSortingMode = MutableStateFlow(
        TermiusSortType.entries.firstOrNull {
            it.name == TermiusStorage.getInstance().insensitiveKeyValueRepository.getString("termius_port_forwarding_sort_type", null)
        } ?: TermiusSortType.ByNameAscending
    )
    val portForwardingSortingMode: StateFlow<TermiusSortType> = _portForwardingSortingMode.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions.asStateFlow()

    /** The list always offers its add button, as the built list screen does. */
    val isFabVisible: StateFlow<Boolean> = MutableStateFlow(true)

    /** The vaults the home screen's selector shows, as it last told the screen (the list reads every vault's rules). */
    var vaultsSelectorState: VaultsSelectorState? = null
        private set

    fun showDiscardChangesDialog(destination: Any?) = updateShowDiscardChangesDialog(destination)

    fun dismissDiscardChangesDialog() {
        _discardChangesState.value = DiscardChangesState.None
    }

    fun updateActionMode(actionMode: ActionModeState) {
        _actionMode.value = actionMode
    }

    fun dismissActionMode() = sendComposeAction(ComposeAction.CloseActionMode)

    /**
     * Opens the overflow of the selection's actions with the [options] the action mode bar hands over
     * (its options without edit), or closes it.
     */
    fun updateShowContextActions(show: Boolean, options: List<*> = emptyList<Any>()) {
        _showContextActions.value = if (show) ContextActionsState.Expanded(options.filterIsInstance<OptionsItem>()) else ContextActionsState.Hidden
    }

    /** Search on or off; the fragment lists the rules again. */
    fun updateSearchMode(active: Boolean) {
        _isSearchMode.value = active
        _composeActions.tryEmit(Event.SearchToggled(active))
    }

    fun updateSearchQuery(value: TextFieldValue) {
        _searchQueryFieldValue.value = value
        updateList()
    }

    fun updateSortTypeSelectorVisibility(visible: Boolean) {
        _showSortTypeSelector.value = visible
    }

    /** Keeps the chosen order where the rules loader reads it, and lists the rules in it. */
    fun updatePortForwardingSortingMode(sortType: TermiusSortType) {
        _portForwardingSortingMode.value = sortType
        _showSortTypeSelector.value = false
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString("termius_port_forwarding_sort_type", sortType.name).apply()
        updateList()
    }

    /** Marks the rule open in the detail pane (none: null). */
    fun updateEditingId(id: Long?) {
        _editingState.value = ActionBarBinding(selectedId = id, isSelected = id != null)
    }

    fun resetEditing() = updateEditingId(null)

    fun onVaultsModeUpdated(state: VaultsSelectorState) {
        vaultsSelectorState = state
    }

    /** Shows the personal vault alone in the vaults selector. */
    fun onBackToPersonalVaultClick() {
        viewModelScope.launch {
            val vaultsInteractor = VaultsInteractor(VaultRepository.getInstance())
            vaultsInteractor.getVaultKeys().firstOrNull { VaultKeyFilters.isPersonal(it) }
                ?.let { vaultsInteractor.selectVault(it.localId) }
        }
    }

    /**
     * Lists the stored rules again through the first commit's [PortForwardingRulesLoader]: each marked
     * active when its forwarding session is open, those of the vaults shown, the search's matches, in
     * the stored sort order.
     */
    fun updateList() {
        val query = _searchQueryFieldValue.value.text
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val adapter = ServiceContainer.getInstance().getPFRulesDBAdapter()
            val active = withContext(Dispatchers.IO) { adapter.getItemsForBaseAdapter(SessionManager.getInstance().pfSessionsIds) }
            val items = PortForwardingRulesLoader(
                adapter, Dispatchers.IO, VaultsFilter.getInstance(),
                TermiusStorage.getInstance().insensitiveKeyValueRepository, VaultRepository.getInstance(),
            ).loadItems(query, active).items
            _filteredItems.value = ContainersState(items)
            _emptyScreenStateFlow.value = if (items.isEmpty()) VaultAccess.Search(query.trim()) else VaultAccess.InvisibleAccess.instance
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
