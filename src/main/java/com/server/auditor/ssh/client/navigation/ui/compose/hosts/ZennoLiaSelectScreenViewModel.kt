/*
 * Backs a host-picker screen that lists the groups and hosts of one vault, leaving out a given set
 * of hosts. Database rows, the group being browsed, the ignored hosts and the sort mode are
 * combined into a HostsScreenState. The search query then narrows that state. The filtered state
 * feeds three outputs: the grouped list map, the breadcrumb path and the empty-screen state. UI
 * events call the update* methods, which only write MutableStateFlows, and the derived flows
 * recompute from those writes. The sort mode is persisted under KEY_SELECT_SORT_TYPE and restored
 * in init, and public flows stop their upstream work five seconds after the last collector leaves.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import app.team.access.hasNoTeamAccess
import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.recent.GroupPathLoader
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults as HostGroupsDefaults
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer as HostsScreenItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel.HostsScreenState
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.selector.VaultAccess
import app.meltaren.MeltaRen
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper
import app.hosts.search.HostsScreenRepository
import java.text.MessageFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listutils.unmodifiable
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.account2.TeamRepository
import app.team.cache.GetTeamAccessStatusUseCase
import app.hosts.model.VaultKeyDbModel
import app.vault.filter.VaultsFilter
import app.connections.VaultRepository
import vaultutils.isDefaultVault

/**
 * vaultKeyId both restricts the listed items to one vault and supplies the shown vault name;
 * ignoreHostIds are resolved to hosts and excluded from the list.
 */
class ZennoLiaSelectScreenViewModel(
    private val vaultKeyId: VaultKeyId,
    private val ignoreHostIds: LongArray,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        /**
         * The same key is read in init, written in updateSelectGroupSortingMode and handed to
         * searchItems, so all three agree on the stored sort type.
         */
        const val KEY_SELECT_SORT_TYPE = "termius_select_chain_host_sort_type"
    }

    private val termiusStorage = TermiusStorage.getInstance()
    /**
     * Secure storage backs the TeamRepository used for team-access checks; the plain preferences
     * below hold the sort type.
     */
    private val liveSharedPreferences = ServiceLocator.secureStorage
    private val keyValueRepository = termiusStorage.preferences

    private val vaultsRepository: VaultRepository by lazy { VaultRepository.getInstance() }

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean>
        get() = _isSearchMode
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue>
        get() = _searchQueryFieldValue
    /**
     * ByNameAscending is only shown until init replaces it with the stored value.
     */
    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    val hostsSortingMode: StateFlow<TermiusSortType>
        get() = _hostsSortingMode.asStateFlow()
    private val _groupItems = MutableStateFlow(emptyList<GroupListItem>())
    val groupItems: StateFlow<List<GroupListItem>>
        get() = _groupItems
    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean>
        get() = _showSortTypeSelector
    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    val showGroupBreadcrumbsSelector: StateFlow<Boolean>
        get() = _showGroupBreadcrumbsSelector

    /**
     * Raw rows from the latest loadDbItems call; it starts empty, so the list stays empty until
     * the first fetch completes.
     */
    private val _allHostsDBModels = MutableStateFlow(HostsScreenRepository.HostScreenDbItems())
    /**
     * The group being browsed; null stands for the vault's top level.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)
    /**
     * Tracks the running database load so updateList can skip starting a second one.
     */
    private var dbFetchJob: Job? = null


    /**
     * Each id is resolved through the session manager when collection starts, in input order; the
     * lookup reruns if subscribers return after the five-second timeout.
     */
    private val _ignoreHosts = flow {
        val hosts = ignoreHostIds.map{ ServiceContainer.getInstance().sessionManager.getHostById(it) }
        emit(hosts.unmodifiable())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Recomputes whenever any of the four inputs changes. The sort value itself is ignored in the
     * lambda: it is listed only to trigger a recompute, and searchItems reads the sort through
     * KEY_SELECT_SORT_TYPE instead.
     */
    private val _fullContainersFlow = combine(
        _allHostsDBModels,
        _willingGroupId,
        _ignoreHosts,
        _hostsSortingMode
    ) { allModels, groupId, ignoresHost,_ ->

        val specification = VaultKeyIdSpecification.Specified(vaultKeyId)
        // Shared vaults are fetched again on every recompute, so vault changes appear with the
        // next emission of any input.
        val vaultModels = vaultsRepository.getSharedVaults()

        // Vault restriction comes from specification; the text query is applied separately in
        // _filteredItems, so typing reuses this result instead of rebuilding it.
        getHostsScreenItemsUseCase.searchItems(
            allModels,
            null,
            groupId,
            false,
            ignoresHost,
            false,
            true,
            true,
            null,
            specification,
            vaultModels,
            false,
            KEY_SELECT_SORT_TYPE,
            null
        )
    }

    private val getMeltaRenUseCase = OsIconMapper()
    private val getConnectionTagsUseCase = ConnectionLabelBuilder()
    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(TeamRepository(liveSharedPreferences))

    /**
     * onStart calls updateList for the current group, so each fresh collection triggers a database
     * load. onEach refreshes the breadcrumbs for the group id carried by every emitted state.
     */
    private val _filteredItems = combine(_fullContainersFlow, _searchQueryFieldValue) { items, search ->
        getHostsScreenItemsUseCase.search(items, search.text)
    }.onStart {
        updateList(_willingGroupId.value)
    }.onEach {
        updateGroupNavigation(it.groupId )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HostsScreenState())

    /**
     * Turns each filtered state into a header-to-rows map for the list UI; an empty map until the
     * first state arrives.
     */
    val filteredItems = GroupedItemsFlow(_filteredItems,application,this).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    private val vaultsFlow = vaultsRepository.observeVaults()

    private val _isHasTeam = MutableStateFlow(false)

    /**
     * onStart reads hasTeam once per collection start; a team change while collected is not
     * observed.
     */
    val isHasTeam = _isHasTeam.onStart {
        _isHasTeam.update { TermiusStorage.getInstance().hasTeam() }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Null whenever there is no team, so the vault name is only looked up for team accounts.
     */
    val vaultName = VaultNameFlow(isHasTeam, this).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * InvisibleAccess as the initial value keeps the empty-screen view hidden until a real state
     * is computed.
     */
    val emptyScreenStateFlow = EmptyScreenStateFlow(_filteredItems, this).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), VaultAccess.InvisibleAccess.instance)

    /**
     * One repository serves both the database load in updateList and the search and filter steps
     * in the flows above.
     */
    private val getHostsScreenItemsUseCase = HostsScreenRepository(
        ServiceContainer.getInstance().hostDBAdapter,
        ServiceContainer.getInstance().groupDBAdapter,
        ServiceContainer.getInstance().tagDBAdapter,
        ServiceContainer.getInstance().tagHostDBAdapter,
        ServiceLocator.cacheDispatcher,
        VaultsFilter.getInstance(),
        termiusStorage,
        getTeamAccessStatusUseCase = getTeamAccessStatusUseCase
    )

    private val createGroupBreadcrumbsListUseCase =
        GroupPathLoader(ServiceContainer.getInstance().groupDBAdapter)

    /**
     * getString already gets the default, and the null check also covers a null result. valueOf
     * throws IllegalArgumentException if the stored name matches no TermiusSortType constant.
     */
    init {
        viewModelScope.launch {
            var sortingMode = keyValueRepository.getString(
                KEY_SELECT_SORT_TYPE,
                HostGroupsDefaults.DEFAULT_SORT_TYPE.name
            )
            if (sortingMode == null) {
                sortingMode = HostGroupsDefaults.DEFAULT_SORT_TYPE.name
            }
            _hostsSortingMode.value = TermiusSortType.valueOf(sortingMode)
        }
    }

    /**
     * The result comes from the first matching case. Any items give InvisibleAccess. With no
     * items, a single active vault that is the default one, and no team access, the result is
     * NoTeamVaultAccess. Otherwise, for example with two active vaults and no items, the result is
     * DefaultAccess(inGroup, inSearch, query).
     */
    private suspend fun determineEmptyScreenState(
        items: List<HostsScreenItem>,
        vaults: List<VaultKeyDbModel>,
        inGroup: Boolean,
        inSearch: Boolean,
        query: String?
    ): VaultAccess {
        if (items.isNotEmpty()) {
            return VaultAccess.InvisibleAccess.instance
        }
        if (vaults.size == 1 && vaults.first().isDefaultVault) {
            val teamAccess = getTeamAccessStatusUseCase.execute()
            val isNoTeam = hasNoTeamAccess(teamAccess)
            if (isNoTeam) {
                return VaultAccess.NoTeamVaultAccess.instance
            }
        }
        return VaultAccess.DefaultAccess(inGroup, inSearch, query)
    }

    private var groupNavigationJob: Job? = null

    /**
     * Cancelling the previous job means that when groups change quickly, only the latest group's
     * path reaches _groupItems.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        groupNavigationJob?.cancel()
        groupNavigationJob = viewModelScope.launch {
            val breadcrumbs = createGroupBreadcrumbsListUseCase.loadGroupPath(groupId)
            updateGroupItems(breadcrumbs)
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isVisible
        }
    }

    /**
     * Filled by updateGroupNavigation with the loaded path, and also callable directly.
     */
    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    /**
     * The group id is always stored, but a new fetch is skipped while one is still running. For
     * example, calls for group 5 and then group 7 during one load produce a single load, and
     * combine still shows group 7, because it uses the latest id.
     */
    fun updateList(groupId: Long?) {
        viewModelScope.launch {
            _willingGroupId.value =  groupId
        }
        val job = dbFetchJob
        if (job != null && !job.isCompleted){
            return
        }
        dbFetchJob = viewModelScope.launch {
            _allHostsDBModels.value = getHostsScreenItemsUseCase.loadDbItems()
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
     * The preference is written before the flow value changes, so when combine recomputes,
     * searchItems already sees the new key. SharedPreferences' edit updates the in-memory values
     * at once.
     */
    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            keyValueRepository.edit {
                putString(KEY_SELECT_SORT_TYPE, type.name)
            }
            _hostsSortingMode.value =  type
        }
    }

    fun updateSortBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isVisible
        }
    }

    /**
     * A cold flow: every collect wraps the downstream collector in a new GroupedItemsCollector
     * over the same source.
     */
    private class GroupedItemsFlow(
        private val source: Flow<HostsScreenState>,
        private val application: Application,
        private val model: ZennoLiaSelectScreenViewModel
    ) : Flow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> {

        override suspend fun collect(collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>) {
            val localCollector = GroupedItemsCollector(collector, application, model)
            source.collect(localCollector)
        }
    }

    private class GroupedItemsCollector(
        private val collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>,
        private val application: Application,
        private val model: ZennoLiaSelectScreenViewModel
    ) : FlowCollector<HostsScreenState> {
        /**
         * Group subtitles format the hosts_plurals string with the group's nested host count via
         * MessageFormat.
         */
        override suspend fun emit(value: HostsScreenState) {
            val groups = value.items.filterIsInstance<GroupItem>().map {
                GroupHostItemData(
                    it.group.idInDatabase,
                    "GROUP_ITEM_TYPE",
                    it.group.title,
                    MessageFormat.format(
                        application.resources.getString(R.string.hosts_plurals),
                        it.group.countAllNestedHosts
                    ),
                    MeltaRen.GroupIcon.instance
                )
            }
            // Host subtitles come from the label builder using the state's tags and tag-host
            // links; icons are mapped from the host's OS model type.
            val hosts = value.items.filterIsInstance<HostItem>().map {
                GroupHostItemData(
                    it.host.id,
                    "HOST_ITEM_TYPE",
                    it.host.headerText,
                    model.getConnectionTagsUseCase.buildLabelText(application, it.host, value.tags, value.tagHosts),
                    model.getMeltaRenUseCase.getMeltaRen(it.host.getOsModelType())
                )
            }
            // Groups are inserted before hosts and toMap keeps insertion order, so the Groups
            // section renders first. Empty sections are omitted, and if both lists are empty the
            // map is empty.
            val state = mutableMapOf<GroupsAndHostsHeader, List<GroupHostItemData>>().apply {
                if (groups.isNotEmpty()) {
                    put(GroupsAndHostsHeader("Groups"), groups)
                }
                if (hosts.isNotEmpty()) {
                    put(GroupsAndHostsHeader("Hosts"), hosts)
                }
            }.toMap()
            collector.emit(state)
        }
    }

    /**
     * Maps each team flag to a vault name: true looks up the name of vaultKeyId, false gives null.
     */
    private class VaultNameFlow(
        private val source: Flow<Boolean>,
        private val model: ZennoLiaSelectScreenViewModel
    ) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            val localCollector = VaultNameCollector(collector, model)
            source.collect(localCollector)
        }
    }

    private class VaultNameCollector(
        private val collector: FlowCollector<String?>,
        private val model: ZennoLiaSelectScreenViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val name = if (value) {
                VaultRepository.getVaultName(model.vaultKeyId)
            } else {
                null
            }
            collector.emit(name)
        }
    }

    /**
     * Recomputes the empty-screen state for every filtered state emitted by the source.
     */
    private class EmptyScreenStateFlow(
        private val source: Flow<HostsScreenState>,
        private val model: ZennoLiaSelectScreenViewModel
    ) : Flow<VaultAccess> {
        override suspend fun collect(collector: FlowCollector<VaultAccess>) {
            val localCollector = EmptyScreenStateCollector(collector, model)
            source.collect(localCollector)
        }
    }

    private class EmptyScreenStateCollector(
        private val collector: FlowCollector<VaultAccess>,
        private val model: ZennoLiaSelectScreenViewModel
    ) : FlowCollector<HostsScreenState> {
        override suspend fun emit(value: HostsScreenState) {
            // Takes one snapshot of the vault list per state instead of observing it, and only
            // checked vaults count as active.
            val vaults = model.vaultsFlow.first()
            val activeVaults = vaults.filter { it.isChecked }
            val result = model.determineEmptyScreenState(
                value.items,
                activeVaults,
                value.groupId != null,
                value.hasEditPermissions == true,
                value.searchQuery
            )
            collector.emit(result)
        }
    }

    /**
     * Carries the constructor arguments that the default Android factory cannot supply.
     */
    class ViewModelFactory(
        private val vaultKeyId: VaultKeyId,
        private val ignoreHostIds: LongArray
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            // checkNotNull throws IllegalStateException when the extras carry no Application.
            val modelZennoLiaSelectScreenViewModel = ZennoLiaSelectScreenViewModel(
                vaultKeyId,
                ignoreHostIds,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            )
            // Unchecked cast. It holds only when modelClass is ZennoLiaSelectScreenViewModel.
            return modelZennoLiaSelectScreenViewModel as T
        }
    }
}
