package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import app.hosts.search.HostsScreenRepository
import app.recent.GroupPathLoader
import app.recent.HostsScreenMapper
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session.HostTagsRepository
import app.vault.lock.VaultKeyEditGuard
import app.vault.sharing.VaultKeyAccessChecker
import ui.hostcopy.HostDuplicator
import app.connections.VaultRepository
import app.team.access.hasNoTeamAccess
import app.vaults.selector.VaultAccess
import app.vaults.checks.isPersonalVault
import app.hosts.model.VaultKeyDbModel
import app.account2.TeamRepository
import app.team.cache.GetTeamAccessStatusUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The hosts screen: the hosts and groups of the vault, one group level at a time, with a search
 * over the shown level. The rows are read again by [loadData] (on start and when data changed).
 */
class HostsScreenViewModel(application: Application) : AndroidViewModel(application) {

    data class HostsScreenState(
        val items: List<HostContainer> = emptyList(),
        val searchValue: String = "",
        val selectedGroupId: Long? = null,
        val parentGroup: GroupDBModel? = null,
        val isRootGroupAvailable: Boolean? = null,
        val isShared: Boolean = false,
        val allHosts: List<Host> = emptyList(),
        val groups: MutableList<GroupDBModel> = mutableListOf(),
        val tags: MutableList<TagDBModel> = mutableListOf(),
        val tagHosts: List<TagHostDBModel> = emptyList(),
        val isInvisibleAccess: Boolean? = null,
        val selectedIds: List<Long> = emptyList(),
        val hasEditPermissions: Boolean? = null,
    ) {
        val groupId: Long?
            get() = selectedGroupId
        val searchQuery: String
            get() = searchValue
        val filter: Long?
            get() = selectedGroupId
        val isSearchActive: Boolean?
            get() = searchValue.isNotEmpty()
        val isSearchMode: Boolean?
            get() = isSearchActive
        val searchText: String
            get() = searchValue
        val hosts: List<HostContainer>
            get() = items
        // The state is built from rows already read: it has no loading or error state.
        val error: Throwable?
            get() = null
        val isLoading: Boolean?
            get() = null
        val errorMessage: String?
            get() = null
    }

    private val repository =
        HostsScreenRepository(
            ServiceContainer.getInstance().getHostDBAdapter(),
            ServiceContainer.getInstance().getGroupDBAdapter(),
            ServiceContainer.getInstance().getTagDBAdapter(),
            ServiceContainer.getInstance().getTagHostDBAdapter(),
            ServiceLocator.instance.cacheDispatcher,
        )

    private val mapper = HostsScreenMapper(OsIconMapper(), ConnectionLabelBuilder(), application)

    private val dbItems = MutableStateFlow(HostsScreenRepository.HostScreenDbItems())
    private val selectedGroupId = MutableStateFlow<Long?>(null)
    private val searchQuery = MutableStateFlow("")
    private val sortType = MutableStateFlow(HostNgroupsDefaults.DEFAULT_SORT_TYPE)

    /** The order of the list's groups and hosts, picked in the top bar's sort menu. */
    val sortingType: StateFlow<TermiusSortType> = sortType.asStateFlow()

    val screenState: StateFlow<HostsScreenState> =
        combine(dbItems, selectedGroupId, searchQuery, sortType) { items, groupId, query, sort ->
            repository.applySearchQuery(repository.buildScreenState(items, groupId, sort), query)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, HostsScreenState())

    /** The rows picked in action mode, as (item type, id); a long press on a row starts it. */
    private val selection = MutableStateFlow<List<Pair<String, Long>>>(emptyList())
    val selectedItems: StateFlow<List<Pair<String, Long>>> = selection.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    val screenItems: StateFlow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> =
        combine(screenState, selection) { state, selected ->
            (mapper.buildScreenItems(state) as Map<GroupsAndHostsHeader, List<GroupHostItemData>>)
                .mapValues { (_, rows) -> rows.map { it.copy(isSelected = (it.itemType to it.id) in selected) } }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * The top bar's mode: BaseMode, or ActionMode while rows are picked, with the options for them:
     * Edit for one row, Duplicate when only hosts are picked.
     */
    val actionModeState: StateFlow<ActionModeState> =
        selection.map { selected ->
            if (selected.isEmpty()) {
                ActionModeState.BaseMode.INSTANCE
            } else {
                val context = getApplication<Application>()
                val options = mutableListOf<OptionsItem>()
                if (selected.size == 1) {
                    options.add(OptionsItem.OptionsItemData(R.id.edit, context.getString(R.string.edit), null))
                }
                if (selected.all { it.first == "HOST_ITEM_TYPE" }) {
                    options.add(OptionsItem.OptionsItemData(R.id.duplicate, context.getString(R.string.duplicate), null))
                }
                ActionModeState.ActionMode(options, selected.size)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ActionModeState.BaseMode.INSTANCE)

    /** The opened group and its parents up to the top level, for the breadcrumb menu. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val groupPath: StateFlow<List<GroupListItem>> =
        selectedGroupId
            .mapLatest { GroupPathLoader(ServiceContainer.getInstance().getGroupDBAdapter()).loadGroupPath(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun getSearchQuery(): StateFlow<String> = searchQuery.asStateFlow()

    fun loadData() {
        viewModelScope.launch { dbItems.value = repository.loadDbItems() }
    }

    /** Shows the group [groupId] (null: the top level); the search is cleared. */
    fun openGroup(groupId: Long?) {
        selection.value = emptyList()
        searchQuery.value = ""
        selectedGroupId.value = groupId
    }

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun updateSortType(type: TermiusSortType) {
        sortType.value = type
    }

    /** The route the discard changes dialog asks about (null: no dialog). */
    private val _discardChangesDialogRoute = MutableStateFlow<Any?>(null)
    val discardChangesDialogRoute: StateFlow<Any?> = _discardChangesDialogRoute.asStateFlow()

    /** Shows the discard changes dialog for [route], which opens if the user discards. */
    fun updateShowDiscardChangesDialog(route: Any?) {
        _discardChangesDialogRoute.value = route
    }

    /**
     * Saves a copy of the host [hostId] through the first commit's [HostDuplicator] (alias + " Copy",
     * its settings, tags and jump chain); the rows are read again once it is saved.
     */
    fun duplicateHost(hostId: Long) {
        val db = ServiceContainer.getInstance()
        val dispatcher = ServiceLocator.instance.cacheDispatcher
        val duplicator = HostDuplicator(
            db.getHostMapper2(),
            db.getChainHostsDBAdapter(),
            HostTagsRepository(),
            db.getSyncManager(db.getSyncServiceHelper()),
            VaultKeyAccessChecker(),
            VaultKeyEditGuard(),
            dispatcher,
        )
        viewModelScope.launch {
            val host = withContext(dispatcher) { db.getHostMapper2().getHostById(hostId) } ?: return@launch
            duplicator.duplicateHost(host) { loadData() }
        }
    }

    /** The screen's one-time actions: leaving the action mode goes back to the plain list. */
    sealed interface ComposeAction {
        data object NavigationAction : ComposeAction
    }

    private val _composeActions = Channel<ComposeAction>(Channel.BUFFERED)
    val composeActions = _composeActions.receiveAsFlow()

    internal suspend fun sendComposeAction(action: ComposeAction) {
        _composeActions.send(action)
    }

    internal val vaultsFlow = VaultRepository.getInstance().observeVaults()

    private val getTeamAccessStatusUseCase =
        GetTeamAccessStatusUseCase(TeamRepository(ServiceLocator.instance.getSecureStorage()))

    /** What the list shows when it has no rows: nothing found, an empty vault, or no team vault access. */
    val emptyScreenState: StateFlow<VaultAccess> = VaultsStateFlow(screenState, this)
        .map { it as VaultAccess }
        .stateIn(viewModelScope, SharingStarted.Eagerly, VaultAccess.InvisibleAccess.instance)

    internal suspend fun determineEmptyScreenState(
        paginationItems: List<HostContainer>,
        checkedVaults: List<VaultKeyDbModel>,
        hasFilter: Boolean,
        isSearchActive: Boolean,
        searchText: String,
    ): VaultAccess =
        if (paginationItems.isNotEmpty()) {
            VaultAccess.InvisibleAccess.instance
        } else if (checkedVaults.size == 1 && checkedVaults.first().isPersonalVault() &&
            hasNoTeamAccess(getTeamAccessStatusUseCase.execute())
        ) {
            VaultAccess.NoTeamVaultAccess.instance
        } else {
            VaultAccess.DefaultAccess(hasFilter, screenState.value.hasEditPermissions != false, if (isSearchActive) searchText else "")
        }
    /** Picks the row, or drops it when it is picked already. */
    fun toggleSelection(itemType: String, id: Long) {
        val item = itemType to id
        selection.value = if (item in selection.value) selection.value - item else selection.value + item
    }

    fun clearSelection() {
        selection.value = emptyList()
    }
}
