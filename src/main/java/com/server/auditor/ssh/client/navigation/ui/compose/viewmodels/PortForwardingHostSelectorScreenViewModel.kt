/*
 * Backs the port-forwarding host selector. It loads host and group rows, builds a screen state for
 * the chosen group and sort, applies the search text, and exposes the result as sectioned items,
 * an empty-screen variant, breadcrumbs and a vault name. Data goes from _allHostsDBModels,
 * _willingGroupId and _hostsSortingMode through buildScreenState and applySearchQuery into
 * _filteredItems, which both HostItemsFlow and EmptyStateFlow read. The public update methods set
 * flows from launched coroutines, and the combined flows react to those changes. Every derived
 * StateFlow uses WhileSubscribed(5000), so its upstream starts with the first subscriber and stops
 * five seconds after the last one leaves.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppPreferences
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.hosts.model.VaultKeyDbModel
import app.hosts.search.HostsScreenRepository
import app.recent.GroupPathLoader
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper
import app.utils.PreferenceStore
import app.vault.filter.VaultsFilter
import vaultfilter.VaultKeyFilters.isSharedVault
import app.vaults.selector.VaultAccess
import app.connections.VaultRepository
import app.team.cache.GetTeamAccessStatusUseCase
import app.team.access.hasNoTeamAccess
import app.account2.TeamRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults.DEFAULT_SORT_TYPE
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PortForwardingHostSelectorScreenViewModel(
    internal val vaultKeyId: VaultKeyId,
    application: Application,
) : AndroidViewModel(application) {
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val liveSharedPreferences: PreferenceStore = ServiceLocator.secureStorage
    /**
     * Used by updateGroupNavigation to load the breadcrumb path for the current group.
     */
    private val createGroupBreadcrumbsListUseCase: GroupPathLoader = GroupPathLoader(
        groupDBAdapter = ServiceContainer.getInstance().groupDBAdapter
    )
    /**
     * Holds the sort choice under KEY_SELECT_SORT_TYPE. updateSelectGroupSortingMode writes it,
     * and init reads it back.
     */
    private val keyValueRepository: AppPreferences = termiusStorage.getPreferences()
    /**
     * Resolved through getVaultsRepository. The vaultsFlow initializer already forces it during
     * construction.
     */
    private val vaultsRepositoryLazy = lazy { VaultRepository.getInstance() }
    /**
     * Breadcrumb path of the current group, replaced as a whole by updateGroupItems.
     */
    private val _groupItems: MutableStateFlow<List<GroupListItem>> = MutableStateFlow(emptyList())

    private val _isSearchMode: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Every change re-runs applySearchQuery through the _filteredItems combine.
     */
    private val _searchQueryFieldValue: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue(""))
    /**
     * Holds ByNameAscending until init loads the stored choice. Any change makes
     * _fullContainersFlow rebuild.
     */
    private val _hostsSortingMode: MutableStateFlow<TermiusSortType> = MutableStateFlow(TermiusSortType.ByNameAscending)

    private val _showSortTypeSelector: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _showGroupBreadcrumbsSelector: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Raw database rows that buildScreenState filters by group, and that the fetch in updateList
     * replaces.
     */
    private val _allHostsDBModels = MutableStateFlow(HostsScreenRepository.HostScreenDbItems())

    /**
     * Group the list is built for. The value is passed as currentGroupId, and null is passed as it
     * stands.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    val isSearchMode: StateFlow<Boolean>
        get() = _isSearchMode
    val searchQueryFieldValue: StateFlow<TextFieldValue>
        get() = _searchQueryFieldValue
    val hostsSortingMode: StateFlow<TermiusSortType>
        get() = _hostsSortingMode.asStateFlow()
    val groupItems: StateFlow<List<GroupListItem>>
        get() = _groupItems
    val showSortTypeSelector: StateFlow<Boolean>
        get() = _showSortTypeSelector
    val showGroupBreadcrumbsSelector: StateFlow<Boolean>
        get() = _showGroupBreadcrumbsSelector

    // The sort type only triggers a rebuild; the stored preference key is what the use case reads.
    private val _fullContainersFlow = combine(
        _allHostsDBModels,
        _willingGroupId,
        _hostsSortingMode
    ) { allHostsDBModels, id, _ ->
        getHostsScreenItemsUseCase.buildScreenState(
            dbResult = allHostsDBModels,
            fullContainers = emptyList(),
            currentGroupId = id,
            isAdopt = false,
            recentProcessed = false,
            useDoNotSuggestGroup = true,
            useDoNotSuggestTag = true,
            isRestricted = null,
            vaultAccessSpecification = VaultKeyUtils.toSpecification(vaultKeyId),
            allSharedVaults = getVaultsRepository().getSharedVaults(),
            sortTypePref = KEY_SELECT_SORT_TYPE,
        )
    }

    /**
     * Internal because HostItemsCollector calls it to pick each host's icon.
     */
    internal val getMeltaRenUseCase: OsIconMapper = OsIconMapper()
    /**
     * Internal because HostItemsCollector calls it to build host subtitles.
     */
    internal val getConnectionTagsUseCase: ConnectionLabelBuilder = ConnectionLabelBuilder()
    /**
     * Shared by determineEmptyScreenState and HostsScreenRepository.
     */
    private val getTeamAccessStatusUseCase: GetTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(
        teamRepository = TeamRepository(liveSharedPreferences)
    )
    /**
     * Screen state after search. Its initial value is an empty HostsScreenState, shown until the
     * first build finishes. It is the only input of both filteredItems and emptyScreenStateFlow.
     */
    private val _filteredItems: StateFlow<HostsScreenViewModel.HostsScreenState> = combine(
        _fullContainersFlow,
        _searchQueryFieldValue
    ) { screenState, query ->
        getHostsScreenItemsUseCase.applySearchQuery(screenState, query.text)
    }.onStart {
        // onStart runs each time the upstream starts, which means on the first subscriber or after
        // the five-second timeout. Each run asks updateList to reload the rows for the current
        // group.
        updateList(_willingGroupId.value)
    }.onEach { screenState ->
        updateGroupNavigation(screenState.groupId)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        HostsScreenViewModel.HostsScreenState()
    )
    /**
     * Sectioned "Groups"/"Hosts" map for the list. It stays empty until _filteredItems emits a
     * state.
     */
    val filteredItems: StateFlow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> = HostItemsFlow(
        source = _filteredItems,
        application = application,
        model = this,
    )
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            emptyMap()
        )

    /**
     * Holds the latest breadcrumb load, so that a newer group id can cancel an older load.
     */
    private var groupNavigationJob: Job? = null

    /**
     * Called from onEach for every emitted state. It cancels any load still in progress, so only
     * the path for the latest group id is published.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        groupNavigationJob?.cancel()
        groupNavigationJob = viewModelScope.launch {
            val myGroups = createGroupBreadcrumbsListUseCase.loadGroupPath(
                groupId = groupId,
            )
            // If loadGroupPath returns after this job was cancelled, ensureActive throws here, so
            // a stale path never overwrites a newer one.
            ensureActive()
            updateGroupItems(myGroups)
        }
    }


    private var dbFetchJob: Job? = null

    /**
     * Sets the target group and starts a database fetch. Changing the group alone already rebuilds
     * the state from the rows that are held.
     */
    fun updateList(groupId: Long?) {
        viewModelScope.launch {
            // The update runs in a launched coroutine, so the new group id takes effect after this
            // call returns.
            _willingGroupId.update {
                groupId
            }
        }
        if (dbFetchJob != null && dbFetchJob?.isActive != true) {
            return
        }
        // When the fetched rows replace _allHostsDBModels, the combine builds the screen state
        // again with the fresh data.
        dbFetchJob = viewModelScope.launch {
            val dbModels = getHostsScreenItemsUseCase.loadDbItems()
            _allHostsDBModels.update { dbModels }
        }
    }

    private fun getVaultsRepository(): VaultRepository {
        return vaultsRepositoryLazy.value
    }

    /**
     * The value is set inside a coroutine, so collectors see it only after the launch runs.
     */
    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(isShow: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isShow
        }
    }

    fun updateSortBottomSheetVisibility(isShow: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isShow
        }
    }

    /**
     * The preference is written before the flow changes, because the rebuild that this change
     * triggers reads the sort through KEY_SELECT_SORT_TYPE instead of through the flow value.
     */
    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            keyValueRepository.edit {
                putString(KEY_SELECT_SORT_TYPE, type.name)
            }
            _hostsSortingMode.value = type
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

    /**
     * Chooses the empty-screen variant. It returns InvisibleAccess when there is any container. It
     * returns NoTeamVaultAccess when exactly one vault is selected, that vault is shared, and the
     * team status has no access. In every other case it returns DefaultAccess with the flags and
     * the query. Example: no containers and two checked vaults skip the team check and give
     * DefaultAccess(flags, query), with "" when the query is null.
     */
    internal suspend fun determineEmptyScreenState(
        fullContainers: List<HostContainer>,
        vaultKeyDbModels: List<VaultKeyDbModel>,
        areAllPfrsAdopted: Boolean,
        allSharedVaults: Boolean,
        searchQuery: String?
    ): VaultAccess {
        val adaptedContainers = fullContainers
        val isHintGone = adaptedContainers.isNotEmpty()
        if (isHintGone) {
            return VaultAccess.InvisibleAccess.instance
        }
        // The team-access lookup runs only in this case, so the use case is not called for other
        // vault selections.
        val isHasOnlyOneSharedVault =
            vaultKeyDbModels.size == 1 && isSharedVault(vaultKeyDbModels.first())
        if (isHasOnlyOneSharedVault) {
            val status = getTeamAccessStatusUseCase.execute()
            if (hasNoTeamAccess(status)) {
                return VaultAccess.NoTeamVaultAccess.instance
            }
        }
        return VaultAccess.DefaultAccess(
            areAllPfrsAdopted,
            allSharedVaults,
            searchQuery.orEmpty(),
        )
    }

    /**
     * Starts as false. The onStart block below reloads it from storage each time isHasTeam's
     * upstream starts.
     */
    private val _isHasTeam = MutableStateFlow(false)
    /**
     * EmptyStateCollector reads only the first value of this flow for each screen state.
     */
    internal val vaultsFlow: Flow<List<VaultKeyDbModel>> = getVaultsRepository().observeVaults()
    val isHasTeam: StateFlow<Boolean> = _isHasTeam.onStart {
        _isHasTeam.update {
            TermiusStorage.getInstance().hasTeam()
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false
    )
    /**
     * Becomes the vault name while isHasTeam is true, and null otherwise. It stays null until the
     * first value arrives.
     */
    val vaultName: StateFlow<String?> = VaultNameFlow(
        source = isHasTeam,
        model = this,
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )
    /**
     * Starts as InvisibleAccess, so no empty-screen hint shows before the first state has been
     * judged.
     */
    val emptyScreenStateFlow: StateFlow<VaultAccess> = EmptyStateFlow(
        source = _filteredItems,
        model = this,
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        VaultAccess.InvisibleAccess.instance,
    )

    /**
     * Declared after the flows that use it. Those flows read it only when collected, and
     * WhileSubscribed waits for a subscriber, which can only come after construction. Starting
     * them eagerly would reach this field before it is assigned.
     */
    private val getHostsScreenItemsUseCase: HostsScreenRepository = HostsScreenRepository(
        hostsDbAdapter = ServiceContainer.getInstance().hostDBAdapter,
        groupsDbAdapter = ServiceContainer.getInstance().groupDBAdapter,
        tagDbAdapter = ServiceContainer.getInstance().tagDBAdapter,
        tagHostDbAdapter = ServiceContainer.getInstance().tagHostDBAdapter,
        cacheDispatcher = ServiceLocator.cacheDispatcher,
        vaultsFilter = VaultsFilter.getInstance(),
        termiusStorage = termiusStorage,
        getTeamAccessStatusUseCase = getTeamAccessStatusUseCase,
    )

    /**
     * Loads the saved sort choice. valueOf needs the stored string to match a TermiusSortType
     * name, and the ?: fallback covers only a null result.
     */
    init {
        viewModelScope.launch {
            val sortTypeIndex = keyValueRepository.getString(
                KEY_SELECT_SORT_TYPE, DEFAULT_SORT_TYPE.name
            )
            _hostsSortingMode.value = TermiusSortType.valueOf(sortTypeIndex ?: DEFAULT_SORT_TYPE.name)
        }
    }

    companion object {
        /**
         * Passed to buildScreenState as sortTypePref, so the preference under this key decides the
         * sort order of the built list.
         */
        const val KEY_SELECT_SORT_TYPE = "key_select_port_forwarding_intermediate_hosts_sort_type"
    }

    /**
     * Builds the view model for one VaultKeyId, and takes the Application from CreationExtras.
     */
    class Factory(
        private val vaultKeyId: VaultKeyId,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            // Throws IllegalStateException when the extras carry no Application.
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            // An unchecked cast to T, which holds when modelClass is this view model's class.
            return PortForwardingHostSelectorScreenViewModel(
                vaultKeyId = vaultKeyId,
                application = application,
            ) as T
        }
    }
}
