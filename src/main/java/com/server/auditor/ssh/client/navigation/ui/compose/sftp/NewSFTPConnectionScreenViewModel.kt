/*
 * Backs a screen that picks a host or group for a new SFTP connection. It loads a snapshot of
 * hosts, groups and tags from the database, then combines it with the group being viewed, the sort
 * order and the checked vaults to build a HostsScreenState. The search text then filters that
 * state. The filtered state feeds two outputs: a map of list sections for the UI, and a
 * VaultAccess value that decides which empty-screen message to show. Database loading and
 * breadcrumb loading start only while something collects the filtered state, and the chosen sort
 * order is kept in the key-value store between sessions.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.account2.TeamRepository
import app.recent.GroupPathLoader
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.vaults.selector.VaultAccess
import app.meltaren.MeltaRen
import app.hosts.search.HostsScreenRepository
import app.hosts.model.VaultKeyDbModel
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper
import app.team.cache.GetTeamAccessStatusUseCase
import teamstatus.isNoTeamAccess
import app.vault.filter.VaultsFilter
import vaultutils.isDefaultVault
import app.connections.VaultRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults as MasterPasswordDirections
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel.HostsScreenState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import java.text.MessageFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class NewSFTPConnectionScreenViewModel(application: Application) : AndroidViewModel(application) {

    private val termiusStorage = TermiusStorage.getInstance()
    private val liveSharedPreferences = ServiceLocator.getSecureStorage()
    private val getMeltaRenUseCase = OsIconMapper()
    private val getConnectionTagsUseCase = ConnectionLabelBuilder()
    /**
     * Turns a group id into the breadcrumb list shown above the items; updateGroupNavigation uses
     * it on every filtered emission.
     */
    private val createGroupBreadcrumbsListUseCase = GroupPathLoader(ServiceContainer.getInstance().getGroupDBAdapter())
    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(
        teamRepository = TeamRepository(liveSharedPreferences)
    )
    /**
     * Loads the database snapshot and builds and filters screen states. It shares
     * getTeamAccessStatusUseCase with determineEmptyScreenState.
     */
    private val getHostsScreenItemsUseCase = HostsScreenRepository(
        hostsDbAdapter = ServiceContainer.getInstance().getHostDBAdapter(),
        groupsDbAdapter = ServiceContainer.getInstance().getGroupDBAdapter(),
        tagDbAdapter = ServiceContainer.getInstance().getTagDBAdapter(),
        tagHostDbAdapter = ServiceContainer.getInstance().getTagHostDBAdapter(),
        cacheDispatcher = ServiceLocator.getSingleThreadDispatcher(),
        vaultsFilter = VaultsFilter.getInstance(),
        termiusStorage = termiusStorage,
        getTeamAccessStatusUseCase = getTeamAccessStatusUseCase
    )
    /**
     * Although this is lazy, vaultsFlow below reads it during construction, so the instance is
     * fetched when the view model is built.
     */
    private val vaultsRepository: VaultRepository by lazy {
        VaultRepository.getInstance()
    }
    /**
     * Holds the coroutine that is loading the database, so updateList can tell whether a load is
     * already in flight.
     */
    private var dbFetchJob: Job? = null

    private val keyValueRepository = termiusStorage.getKeyValueRepository()

    private val _isSearchMode = MutableStateFlow(false)
    private val isSearchMode = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    private val searchQueryFieldValue = _searchQueryFieldValue.asStateFlow()

    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    private val hostsSortingMode = _hostsSortingMode.asStateFlow()

    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())
    private val groupItems = _groupItems.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    private val showSortTypeSelector = _showSortTypeSelector.asStateFlow()

    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    private val showGroupBreadcrumbsSelector = _showGroupBreadcrumbsSelector.asStateFlow()

    /**
     * Raw database snapshot, replaced as a whole by each finished load in updateList.
     */
    private val _allHostsDBModels = MutableStateFlow(HostsScreenRepository.HostScreenDbItems())
    /**
     * Group whose contents should be shown, with null meaning the top level. Changing it only
     * re-filters the current snapshot and does not reload it.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    private val vaultsFlow = getVaultsRepository().observeVaults()

    /**
     * Emits again whenever any of the four inputs changes, once each has a value. The search flag
     * passed here is always false, whatever _isSearchMode holds, and only vaults the user has
     * checked take part in filtering.
     */
    private val _fullContainersFlow = combine(
        _allHostsDBModels, _willingGroupId, _hostsSortingMode, vaultsFlow
    ) { allHosts, groupId, sortingMode, vaults ->
        getHostsScreenItemsUseCase.searchItems(
            allHostsDBModels = allHosts,
            groupId = groupId,
            isSearchMode = false,
            portForwardingItems = listOf(),
            isShowPfrHostItem = false,
            isShowProHosts = false,
            sortingEnabled = true,
            groupIds = null,
            vaultKeyIdSpecification = VaultKeyIdSpecification.createSpecified(),
            vaultKeyFilers = vaults.filter { vaultKey ->
                vaultKey.isChecked
            },
            selectHostSortTypeKey = KEY_SELECT_SORT_TYPE
        )
    }

    /**
     * Second stage: applies the search text to the group and sort result, so typing does not
     * recompute the grouping work done upstream.
     */
    private val _filteredItems = _fullContainersFlow
        .combine(_searchQueryFieldValue) { hostsScreenState, searchQuery ->
            getHostsScreenItemsUseCase.searchQueryResult(
                hostsScreenState, searchQuery.text
            )
        }.onStart {
            // Runs each time the shared upstream starts, which also happens after it stopped for
            // lack of subscribers. That is how the database gets reloaded when the screen comes
            // back.
            updateList(_willingGroupId.value)
        }.onEach { hostsScreenState ->
            updateGroupNavigation(hostsScreenState.selectedGroupId)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(1000),
            initialValue = HostsScreenState()
        )

    /**
     * Both this flow and emptyScreenStateFlow collect the same StateFlow, so they share one
     * upstream pipeline rather than building two.
     */
    private val filteredItems = GroupedItemsFlow(_filteredItems, application, this)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyMap()
        )

    private val _isHasTeam = MutableStateFlow(false)
    private val isHasTeam = _isHasTeam
        .onStart {
            // Reads hasTeam from storage once per start of collection. Team changes are picked up
            // only after the flow stops and restarts.
            _isHasTeam.value = TermiusStorage.getInstance().hasTeam()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    private val emptyScreenStateFlow = EmptyScreenStateFlow(_filteredItems, this)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = VaultAccess.InvisibleAccess.instance
        )

    init {
        viewModelScope.launch {
            // valueOf throws if the stored string is not a TermiusSortType name. The elvis
            // fallback covers only a null result.
            _hostsSortingMode.value = TermiusSortType.valueOf(
                keyValueRepository.getString(
                    KEY_SELECT_SORT_TYPE,
                    MasterPasswordDirections.DEFAULT_SORT_TYPE.name
                ) ?: MasterPasswordDirections.DEFAULT_SORT_TYPE.name
            )
        }
    }

    private var groupNavigationJob: Job? = null

    private fun updateGroupNavigation(selectedGroupId: Long?) {
        // Cancels the previous load so that a slow lookup for an earlier group cannot overwrite
        // the breadcrumbs of the group now shown.
        groupNavigationJob?.cancel()
        groupNavigationJob = viewModelScope.launch {
            val groupItems = createGroupBreadcrumbsListUseCase.load(selectedGroupId)
            updateGroupItems(groupItems)
        }
    }

    /**
     * Adapts the filtered states into a Flow of VaultAccess by wrapping the downstream collector.
     */
    private class EmptyScreenStateFlow(
        private val source: Flow<HostsScreenState>,
        private val model: NewSFTPConnectionScreenViewModel
    ) : Flow<VaultAccess> {
        override suspend fun collect(collector: FlowCollector<VaultAccess>) {
            source.collect(EmptyScreenStateCollector(collector, model))
        }
    }

    private class EmptyScreenStateCollector(
        private val downstream: FlowCollector<VaultAccess>,
        private val model: NewSFTPConnectionScreenViewModel
    ) : FlowCollector<HostsScreenState> {
        override suspend fun emit(value: HostsScreenState) {
            // Reads the current vault list on each emission. A change to the vaults still arrives
            // here, because it re-triggers _fullContainersFlow upstream.
            val vaults = model.vaultsFlow.first().filter { vaultKey ->
                vaultKey.isChecked
            }
            val isShowGroupName = value.selectedGroupId != null
            // A null flag counts as not searching.
            val isSearchMode = value.isSearchMode == true
            val vaultAccess = model.determineEmptyScreenState(
                items = value.items,
                vaults = vaults,
                isShowGroupName = isShowGroupName,
                isSearchMode = isSearchMode,
                searchQuery = value.searchQuery
            )
            downstream.emit(vaultAccess)
        }
    }

    private class GroupedItemsFlow(
        private val source: Flow<HostsScreenState>,
        private val application: Application,
        private val model: NewSFTPConnectionScreenViewModel
    ) : Flow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> {
        override suspend fun collect(collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>) {
            source.collect(GroupedItemsCollector(collector, application, model))
        }
    }

    private class GroupedItemsCollector(
        private val downstream: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>,
        private val application: Application,
        private val model: NewSFTPConnectionScreenViewModel
    ) : FlowCollector<HostsScreenState> {
        override suspend fun emit(value: HostsScreenState) {
            // Fills the plural pattern with the count of nested hosts through MessageFormat.
            val groups = value.items.filterIsInstance<GroupItem>().map { groupItem ->
                GroupHostItemData(
                    id = groupItem.group.idInDatabase,
                    type = "GROUP_ITEM_TYPE",
                    title = groupItem.group.title,
                    description = MessageFormat.format(
                        application.resources.getString(R.string.hosts_plurals),
                        groupItem.group.countAllNestedHosts
                    ),
                    icon = MeltaRen.GroupIcon.instance
                )
            }

            // The host description comes from the connection label builder, using the tags and
            // tag-host links in the same state.
            val hosts = value.items.filterIsInstance<HostItem>().map { hostItem ->
                GroupHostItemData(
                    id = hostItem.host.id,
                    type = "HOST_ITEM_TYPE",
                    title = hostItem.host.headerText,
                    description = model.getConnectionTagsUseCase.invoke(
                        context = application,
                        hostItemModel = hostItem.host,
                        tags = value.tags,
                        hostTags = value.tagHosts
                    ),
                    icon = model.getMeltaRenUseCase.invoke(hostItem.host.osModelType)
                )
            }

            // mutableMapOf keeps insertion order, so sections appear as discover, then Groups,
            // then Hosts. toMap keeps that order and hands out a read-only copy.
            val items = mutableMapOf<GroupsAndHostsHeader, List<GroupHostItemData>>()

            // The discover action is offered only at the top level, outside any group.
            if (value.selectedGroupId == null) {
                // The blank header title lets the UI show this action row without a section
                // caption.
                items[GroupsAndHostsHeader("")] = listOf(
                    GroupHostItemData(
                        id = DISCOVER_DEVICES_ACTION_STABLE_ID,
                        type = "DISCOVER_DEVICES_ACTION_ITEM_TYPE",
                        title = application.getString(R.string.discover_local_hosts),
                        description = "",
                        icon = MeltaRen.DefaultIcon.instance
                    )
                )

            }
            // Empty sections are left out, so a group with no matching content yields an empty
            // map.
            if (groups.isNotEmpty()) {
                items[GroupsAndHostsHeader("Groups")] = groups
            }

            if (hosts.isNotEmpty()) {
                items[GroupsAndHostsHeader("Hosts")] = hosts
            }
            downstream.emit(items.toMap())
        }
    }

    fun getEmptyScreenStateFlow() = emptyScreenStateFlow

    fun getFilteredItems() = filteredItems

    fun getGroupItems() = groupItems

    fun getHostsSortingMode() = hostsSortingMode

    fun getSearchQueryFieldValue() = searchQueryFieldValue

    fun getShowGroupBreadcrumbsSelector() = showGroupBreadcrumbsSelector

    fun getShowSortTypeSelector() = showSortTypeSelector

    fun isHasTeam() = isHasTeam

    fun isSearchMode() = isSearchMode

    fun updateGroupBreadcrumbBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isVisible
        }
    }

    /**
     * Also called from updateGroupNavigation after breadcrumbs load.
     */
    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    /**
     * The group id is always updated, even when a reload is skipped. For example, two quick calls
     * for groups 5 and 7 both set the group id, but only the first starts a fetch; the combine
     * then re-filters the current snapshot for group 7.
     */
    fun updateList(groupId: Long?) {
        viewModelScope.launch {
            _willingGroupId.value = groupId
        }
        // Skip reloading while a previous database fetch is still running.
        if (dbFetchJob?.isCompleted == false) return
        // A finished load replaces the snapshot, and _fullContainersFlow recomputes from it.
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

    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            // Saves the choice under the same key that init reads. apply writes in the background,
            // and the flow updates right away.
            keyValueRepository.edit().putString(KEY_SELECT_SORT_TYPE, type.name).apply()
            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isVisible
        }
    }

    /**
     * Any items present hide the empty screen. Otherwise, with exactly one checked vault that is
     * the default one, the team access status decides: no team access gives NoTeamVaultAccess, and
     * anything else gives DefaultAccess. With any other vault selection, the top level with an
     * empty query stays invisible, while inside a group or with query "abc" it gives DefaultAccess
     * carrying those values.
     */
    private suspend fun determineEmptyScreenState(
        items: List<HostContainer>,
        vaults: List<VaultKeyDbModel>,
        isShowGroupName: Boolean,
        isSearchMode: Boolean,
        searchQuery: String
    ): VaultAccess {
        return if (items.isNotEmpty()) {
            VaultAccess.InvisibleAccess.instance
        } else {
            if (vaults.size == 1 && vaults.last().isDefaultVault) {
                val teamAccessStatus = getTeamAccessStatusUseCase.invoke()
                if (teamAccessStatus.isNoTeamAccess()) {
                    VaultAccess.NoTeamVaultAccess.instance
                } else {
                    VaultAccess.DefaultAccess(
                        isShowGroupName,
                        isSearchMode,
                        searchQuery
                    )
                }
            } else {
                if (!isShowGroupName && searchQuery.isEmpty()) {
                    VaultAccess.InvisibleAccess.instance
                } else {
                    VaultAccess.DefaultAccess(
                        isShowGroupName,
                        isSearchMode,
                        searchQuery
                    )
                }
            }
        }
    }

    @JvmName("vaultsRepositoryOf")
    private fun getVaultsRepository() = vaultsRepository

    companion object {
        /**
         * Fixed id for the synthetic discover row, which is not a database record.
         */
        private const val DISCOVER_DEVICES_ACTION_STABLE_ID: Long = -1
        /**
         * Preference key read in init, written by updateSelectGroupSortingMode and passed to
         * searchItems as selectHostSortTypeKey.
         */
        private const val KEY_SELECT_SORT_TYPE = "key_select_new_sftp_hosts_sort_type"
    }

}
