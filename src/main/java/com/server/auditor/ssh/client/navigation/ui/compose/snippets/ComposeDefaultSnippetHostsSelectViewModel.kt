/*
 * Drives a screen for picking which hosts a snippet targets by default in one vault. Host and
 * group rows are loaded from the database, combined with the open group, the selection and the
 * sort mode, searched by the query text, and turned into a map of "Groups" and "Hosts" rows for
 * the UI. Clicking a host toggles its id in the selection, and the final list of ids goes out once
 * through the onResult channel. Breadcrumbs, the empty-screen state and the team vault name are
 * derived from the same filtered state, and most derived flows stay active for five seconds after
 * the last subscriber leaves.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.account2.TeamRepository
import app.connections.VaultRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.meltaren.MeltaRen
import app.hosts.model.VaultKeyDbModel
import app.hosts.search.HostsScreenRepository
import app.recent.GroupPathLoader
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper
import app.team.cache.GetTeamAccessStatusUseCase
import app.team.access.hasNoTeamAccess as isNoTeamAccess
import app.utils.PreferenceStore
import app.vault.filter.VaultsFilter
import app.vaults.VaultKeyFilters
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults.DEFAULT_SORT_TYPE
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ComposeDefaultSnippetHostsSelectViewModel(
    private val initialSnippetHostsListIds: List<Long>,
    private val targetVaultKeyId: VaultKeyId,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Holds the running database load so that updateList starts at most one load at a time.
     */
    private var dbFetchJob: Job? = null
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val liveSharedPreferences : PreferenceStore = ServiceLocator.instance.getSecureStorage()
    private val createGroupBreadcrumbsListUseCase: GroupPathLoader =
        GroupPathLoader(ServiceContainer.getInstance().groupDBAdapter)
    
    private val _isSearchMode = MutableStateFlow(false)
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    private val keyValueRepository = termiusStorage.getPreferences()
    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())

    private val _showSortTypeSelector = MutableStateFlow(false)
    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)

    private val vaultsRepository: VaultRepository by lazy { VaultRepository.getInstance() }

    private val _allHostsDBModels = MutableStateFlow(HostsScreenRepository.HostScreenDbItems())
    /**
     * Id of the group whose contents are shown; a non-null value counts as being inside a group
     * when the empty-screen state is chosen.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    /**
     * Starts from the ids passed in, so hosts chosen earlier appear selected when the screen
     * opens.
     */
    private val _selectedHostsIds = MutableStateFlow(initialSnippetHostsListIds)

    /**
     * The lambda runs only when the flow is collected, after construction, so it can use
     * getHostsScreenItemsUseCase even though that property is declared further down. The sort mode
     * is a source here but its value is ignored: a change only forces a rebuild, and the builder
     * gets the preference key instead.
     */
    private val _fullContainersFlow: Flow<HostsScreenViewModel.HostsScreenState> = combine(
        _allHostsDBModels,
        _willingGroupId,
        _selectedHostsIds,
        _hostsSortingMode
    ) { allHosts, groupId, selectedHostsIds, _ ->
        getHostsScreenItemsUseCase.buildHostsScreen(
            allHostsDBModels = allHosts,
            groupId = groupId,
            isSelectKnownHosts = false,
            excludedHostIds = emptyList(),
            isEditMode = false,
            isSelectDefaultsSnippetHosts = true,
            isForPlatformHosts = true,
            highlightedHostId = null,
            selectionSpecification = VaultKeyUtils.toSpecification(targetVaultKeyId),
            vaultKeys = vaultsRepository.getSharedVaults(),
            baseSortKey = KEY_SELECT_DEFAULT_HOSTS_SORT_TYPE,
            selectedHostIds = selectedHostsIds
        )
    }

    private
    /**
     * Enabled only when the selection has at least one id and every id is positive: [3, 7] gives
     * true, [] gives false, and [5, 0] gives false.
     */
    val isSetTargetEnableFlow: StateFlow<Boolean> = _selectedHostsIds.map {
        it.isNotEmpty() && it.all { id -> id > 0 }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = initialSnippetHostsListIds.isNotEmpty() && initialSnippetHostsListIds.all { id -> id > 0 }
    )

    /**
     * A buffered channel, so sending the result does not wait for a collector unless the buffer is
     * full; receiveAsFlow hands each result to only one collector.
     */
    private val _onResult = Channel<List<Long>>(Channel.BUFFERED)

    val onResult = _onResult.receiveAsFlow()

    val groupItems: StateFlow<List<GroupListItem>>
        get() = _groupItems

    val hostsSortingMode = _hostsSortingMode.asStateFlow()

    val searchQueryFieldValue: StateFlow<TextFieldValue>
        get() = _searchQueryFieldValue

    val showGroupBreadcrumbsSelector: StateFlow<Boolean>
        get() = _showGroupBreadcrumbsSelector

    val showSortTypeSelector: StateFlow<Boolean>
        get() = _showSortTypeSelector

    val isSearchMode: StateFlow<Boolean>
        get() = _isSearchMode

    val isSetTargetEnable: StateFlow<Boolean>
        get() = isSetTargetEnableFlow

    internal val getMeltaRenUseCase = OsIconMapper()
    internal val getConnectionTagsUseCase = ConnectionLabelBuilder()
    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(
        TeamRepository(liveSharedPreferences)
    )

    /**
     * Reapplies the search text each time either the built screen or the query changes.
     */
    private val _filteredItems = _fullContainersFlow.combine(
        _searchQueryFieldValue
    ) { items, searchQuery ->
        getHostsScreenItemsUseCase.search(items, searchQuery.text)
    }.onStart {
        // Each new collection sets the group id again and starts a database load, so the list is
        // refreshed whenever the screen starts observing.
        updateList(_willingGroupId.value)
    }.onEach {
        // Every emitted state reloads the breadcrumb path for the group it shows.
        updateGroupNavigation(it.groupId)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = HostsScreenViewModel.HostsScreenState()
    )

    /**
     * Groups are never marked as selected. Each group subtitle is built by MessageFormat from the
     * plural string and the group's count of nested hosts.
     */
    val filteredItems: StateFlow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> = _filteredItems.map {
        val groupItems = it.items.filterIsInstance<GroupItem>().map { groupItem ->
            val nestedHostsText = java.text.MessageFormat.format(
                getApplication<Application>().resources.getString(R.string.hosts_plurals),
                groupItem.group.countAllNestedHosts
            )
            GroupHostItemData(
                id = groupItem.group.idInDatabase,
                itemType = "GROUP_ITEM_TYPE",
                headerText = groupItem.group.title,
                subtitle = nestedHostsText,
                meltaRen = MeltaRen.GroupIcon.instance,
                isSelected = false
            )
        }

        // A host row counts as selected when its id is in the selectedIds of the built state, so a
        // toggle in onSelectHostId shows up after the next rebuild.
        val hostItems = it.items.filterIsInstance<HostItem>().map { hostItem ->
            val labels = getConnectionTagsUseCase.buildLabelText(
                getApplication(),
                hostItem.host,
                it.tags,
                it.tagHosts
            )
            GroupHostItemData(
                id = hostItem.host.id,
                itemType = "HOST_ITEM_TYPE",
                headerText = hostItem.host.headerText,
                subtitle = labels,
                meltaRen = getMeltaRenUseCase.getMeltaRen(hostItem.host.osModelType),
                isSelected = it.selectedIds.contains(hostItem.host.id)
            )
        }

        // buildMap keeps insertion order, so "Groups" always comes before "Hosts", and an empty
        // section gets no header at all.
        buildMap {
            if (groupItems.isNotEmpty()) put(
                GroupsAndHostsHeader("Groups"),
                groupItems
            )

            if (hostItems.isNotEmpty()) put(
                GroupsAndHostsHeader("Hosts"),
                hostItems
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyMap()
    )

    private val vaultsFlow = vaultsRepository.observeVaults()

    private val _isHasTeam = MutableStateFlow(false)
    /**
     * Each time collection starts, the team flag is read from storage again, so a change made
     * while the screen was hidden shows up on return.
     */
    val isHasTeam: StateFlow<Boolean> = _isHasTeam.onStart {
        _isHasTeam.update { TermiusStorage.getInstance().hasTeam() }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * The vault name is null whenever there is no team, so no name is looked up for personal
     * accounts.
     */
    val vaultName: StateFlow<String?> = isHasTeam.map {
        if (it) VaultRepository.getVaultName(targetVaultKeyId) else null
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * For each filtered state, only the first current value of the vault list is taken, and only
     * checked vaults are kept.
     */
    val emptyScreenStateFlow: StateFlow<VaultAccess> = _filteredItems.map {
        val checkedVaults = vaultsFlow.first().filter { vault -> vault.isChecked }

        determineEmptyScreenState(
            it.items,
            checkedVaults,
            (it.groupId != null),
            it.hasEditPermissions == true,
            it.searchQuery
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = VaultAccess.InvisibleAccess.instance
    )

    private val getHostsScreenItemsUseCase = HostsScreenRepository(
        hostsDbAdapter = ServiceContainer.getInstance().hostDBAdapter,
        groupsDbAdapter = ServiceContainer.getInstance().groupDBAdapter,
        tagDbAdapter = ServiceContainer.getInstance().tagDBAdapter,
        tagHostDbAdapter = ServiceContainer.getInstance().tagHostDBAdapter,
        cacheDispatcher = ServiceLocator.instance.cacheDispatcher,
        vaultsFilter = VaultsFilter.getInstance(),
        termiusStorage = termiusStorage,
        getTeamAccessStatusUseCase = getTeamAccessStatusUseCase
    )

    /**
     * Returns InvisibleAccess whenever there are rows. With no rows, the team-access check runs
     * only when exactly one vault is checked and it is the default one. Example: no rows, checked
     * vaults [default] and no team access gives NoTeamVaultAccess. No rows with two checked vaults
     * skips the check and gives DefaultAccess with the group, permission and query flags.
     */
    private suspend fun determineEmptyScreenState(
        hostContainers: List<HostContainer>,
        vaultKeys: List<VaultKeyDbModel>,
        isInsideGroup: Boolean,
        hasEditPermissions: Boolean,
        searchQuery: String
    ): VaultAccess {
        if (hostContainers.isNotEmpty()) return VaultAccess.InvisibleAccess.instance

        val isOnlyDefaultVaultSelected = vaultKeys.size == 1 &&
                VaultKeyFilters.isDefaultKey(vaultKeys.first())

        if (isOnlyDefaultVaultSelected) {
            if (isNoTeamAccess(getTeamAccessStatusUseCase.execute())) {
                return VaultAccess.NoTeamVaultAccess.instance
            }
        }

        return VaultAccess.DefaultAccess(
            isInsideGroup,
            hasEditPermissions,
            searchQuery
        )
    }

    private var groupNavigationJob: Job? = null

    private fun updateGroupNavigation(parentGroupId: Long?) {
        // Cancels the earlier path load so a slower load for a previous group cannot overwrite the
        // breadcrumbs of the current one.
        groupNavigationJob?.cancel()
        groupNavigationJob = viewModelScope.launch {
            val groupItems = createGroupBreadcrumbsListUseCase.loadGroupPath(parentGroupId)
            updateGroupItems(groupItems)
        }
    }

    fun onSelectHostId(id: Long) {
        viewModelScope.launch {
            // Toggle the host in the current selection
            _selectedHostsIds.update { if (it.contains(id)) it - id else it + id }
        }
    }

    fun onSetTargetDefaultsClick() {
        viewModelScope.launch {
            // Both branches send the current selection, and an empty selection is sent as an empty
            // list.
            if (_selectedHostsIds.value.isNotEmpty()) {
                _onResult.send(_selectedHostsIds.value)
            } else {
                _onResult.send(emptyList())
            }
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isVisible
        }
    }

    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    /**
     * The group id is set before the early return below, so navigation still happens while a load
     * is running. The running load then feeds the combine, which uses the new id.
     */
    fun updateList(groupId: Long?) {
        viewModelScope.launch {
            _willingGroupId.value = groupId
        }
        // A fetch still in progress will deliver fresh items, so don't start another one
        dbFetchJob?.let { job ->
            if (job.isActive) return
        }
        dbFetchJob = viewModelScope.launch {
            // The loaded rows replace the whole previous set, and the combine then rebuilds the
            // screen for the current group, selection and sort mode.
            val dbItems = getHostsScreenItemsUseCase.loadDbItems()
            _allHostsDBModels.value = dbItems
        }
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        viewModelScope.launch {
            _isSearchMode.value = isSearchMode
        }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        viewModelScope.launch {
            _searchQueryFieldValue.value = query
        }
    }

    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            // The preference is written before the flow changes, so the rebuild triggered by the
            // new mode reads the key after it has been written.
            keyValueRepository.edit {
                putString(KEY_SELECT_DEFAULT_HOSTS_SORT_TYPE, type.name)
            }
            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isVisible
        }
    }

    /**
     * Until this coroutine runs, the mode stays ByNameAscending. The stored name must match a
     * TermiusSortType constant, because valueOf throws IllegalArgumentException for any other
     * string.
     */
    init {
        viewModelScope.launch {
            val defaultSortType = DEFAULT_SORT_TYPE
            val sortTypeName = keyValueRepository.getString(
                KEY_SELECT_DEFAULT_HOSTS_SORT_TYPE, defaultSortType.name
            )
            _hostsSortingMode.value = TermiusSortType.valueOf(
                sortTypeName ?: defaultSortType.name
            )
        }
    }

    class Factory(
        private val targetVaultKeyId: VaultKeyId,
        private val initialSnippetHostsListIds: List<Long>
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create always builds this view model, whatever modelClass
         * is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return ComposeDefaultSnippetHostsSelectViewModel(
                initialSnippetHostsListIds = initialSnippetHostsListIds,
                targetVaultKeyId = targetVaultKeyId,
                application = checkNotNull(extras[APPLICATION_KEY])
            ) as T
        }
    }

    companion object {
        /**
         * This key is used both to store the chosen sort mode and as the base sort key given to
         * the screen builder, so both read the same setting.
         */
        const val KEY_SELECT_DEFAULT_HOSTS_SORT_TYPE =
            "termius_select_default_hosts_sort_type"
    }
}
