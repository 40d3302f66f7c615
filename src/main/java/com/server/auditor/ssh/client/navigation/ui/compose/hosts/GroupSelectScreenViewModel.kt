/*
 * Backs the group picker screen. It loads host and group records from the database, builds
 * containers for the chosen group, filters them by the search text, and exposes the result as
 * grouped rows, a breadcrumb path, an empty-screen state, a vault name and a FAB flag. Loading
 * starts when the filtered state is first collected, and updateList changes the group and reloads
 * records. The other setters only write state flows that the derived flows combine. The derived
 * flows are shared with stateIn and keep running five seconds after their last subscriber leaves.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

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
import app.hosts.model.VaultKeyDbModel
import app.hosts.search.HostsScreenRepository
import app.recent.GroupPathLoader
import app.team.access.hasNoTeamAccess
import app.team.cache.GetTeamAccessStatusUseCase
import app.vault.filter.VaultsFilter
import app.vault.sharing.VaultKeyAccessChecker
import app.vaults.checks.isPersonalVault
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults as MasterPasswordDirections
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper

class GroupSelectScreenViewModel(
    internal val vaultKeyIdSpecification: VaultKeyIdSpecification,
    private val initialPickerGroupId: Long? = null,
    application: Application,
) : AndroidViewModel(application) {

    private val liveSharedPreferences = ServiceLocator.instance.getSecureStorage()

    private val vaultsRepository: VaultRepository by lazy { VaultRepository.getInstance() }

    private val createGroupBreadcrumbsListUseCase =
        GroupPathLoader(ServiceContainer.getInstance().getGroupDBAdapter())

    /**
     * Mutable UI state. The public setters write these from launched coroutines, and the getters
     * below return them typed as StateFlow.
     */
    private val _isSearchMode = MutableStateFlow(false)
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())

    private val _showSortTypeSelector = MutableStateFlow(false)
    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    /**
     * Raw database records, replaced as a whole by updateList's load, which re-runs the container
     * combine below.
     */
    private val _allHostsDBModels = MutableStateFlow(HostsScreenRepository.HostScreenDbItems())

    private val _willingGroupId = MutableStateFlow<Long?>(null)

    private val termiusStorage = TermiusStorage.getInstance()
    private val keyValueRepository = termiusStorage.keyValueRepository
    private val vaultsPermissionsHelper = VaultKeyAccessChecker(vaultsRepository)
    private val getTeamAccessStatusUseCase =
        GetTeamAccessStatusUseCase(TeamRepository(liveSharedPreferences))

    /**
     * The database load most recently started by updateList; it keeps a second load from starting
     * while one is still running.
     */
    private var dbFetchJob: Job? = null

    /**
     * Rebuilds containers whenever the records, the target group or the sort mode change. The sort
     * value itself is unused, so a change only re-runs listItems. The lambda reads
     * getHostsScreenItemsUseCase, which is declared below; combine is cold, so the lambda runs
     * only once collected, after construction has set that field.
     */
    private val _fullContainersFlow = combine(
        _allHostsDBModels,
        _willingGroupId,
        _hostsSortingMode,
    ) { dbItems, groupId, _ ->
        getHostsScreenItemsUseCase.listItems(
            dbItems = dbItems,
            groupDBModelId = groupId,
            showEmptyGroups = false,
            commandSnippetItems = emptyList(),
            isGroupSelectMode = true,
            isForGroupCreation = false,
            showInvisibleAccess = true,
            instanceId = initialPickerGroupId,
            vaultKeyIdSpecification = vaultKeyIdSpecification,
            vaults = vaultsRepository.getSharedVaults(),
            key = KEY_SELECT_GROUP_SORT_TYPE,
        )
    }

    /**
     * Serves listItems, search and loadDbItems. Its team access use case is the same instance that
     * the FAB and empty-screen checks call.
     */
    private val getHostsScreenItemsUseCase =
        HostsScreenRepository(
            ServiceContainer.getInstance().getHostDBAdapter(),
            ServiceContainer.getInstance().getGroupDBAdapter(),
            ServiceContainer.getInstance().getTagDBAdapter(),
            ServiceContainer.getInstance().getTagHostDBAdapter(),
            ServiceLocator.instance.cacheDispatcher,
            VaultsFilter.getInstance(),
            termiusStorage,
            getTeamAccessStatusUseCase = getTeamAccessStatusUseCase
        )

    /**
     * GroupedItemsCollector reads both helpers: this one maps a host's OS type to its icon, and
     * the next one builds host subtitle text from tags.
     */
    internal val getMeltaRenUseCase = OsIconMapper()

    internal val getConnectionTagsUseCase = ConnectionLabelBuilder()

    /**
     * Filtered state for the current group and search text. onStart triggers a database load each
     * time sharing starts, and onEach reloads the breadcrumb path for each emitted groupId.
     * Subscribers see the default HostsScreenState until the first search result arrives.
     */
    private val _filteredItems =
        _fullContainersFlow
            .combine(_searchQueryFieldValue) { dbItems, searchQuery ->
                getHostsScreenItemsUseCase.search(dbItems, searchQuery.text)
            }
            .onStart { updateList(_willingGroupId.value) }
            .onEach { updateGroupNavigation(it.groupId) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                HostsScreenViewModel.HostsScreenState(),
            )

    private val filteredItems =
        GroupedItemsFlow(_filteredItems, application, this)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                emptyMap(),
            )

    internal val vaultsFlow = vaultsRepository.observeVaults()

    private val _isHasTeam = MutableStateFlow(false)

    /**
     * onStart reads hasTeam from storage again each time sharing restarts, not while sharing keeps
     * running.
     */
    private val isHasTeam =
        _isHasTeam
            .onStart { _isHasTeam.update { TermiusStorage.getInstance().hasTeam() } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Null while the team flag is false. Once the flag is true, it holds the name of the vault
     * picked by vaultKeyIdSpecification.
     */
    private val vaultName =
        VaultNameFlow(isHasTeam, this)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Starts as InvisibleAccess, the same value determineEmptyScreenState returns for a non-empty
     * list.
     */
    private val emptyScreenStateFlow =
        EmptyScreenStateFlow(_filteredItems, this)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), VaultAccess.InvisibleAccess.instance)

    /**
     * False until first computed. With exactly one checked vault that is personal, only team
     * access decides. Otherwise, for example with checked vaults [personal, team], the first
     * breadcrumb entry's group is looked up and its vault access decides. With no group items, or
     * when the group is not found, the result is true.
     */
    private val isFabVisible =
        combine(
            _groupItems,
            vaultsFlow,
        ) { groups, vaults ->
            val visibleVaults = vaults.filter { it.isChecked }

            when {
                // Private vault only mode
                visibleVaults.size == 1 && visibleVaults.first().isPersonalVault() -> {
                    val teamAccessStatus = getTeamAccessStatusUseCase.execute()
                    !hasNoTeamAccess(teamAccessStatus)
                }
                // Regular mode - use group-based logic
                else -> {
                    groups.firstOrNull()?.id
                        ?.let { groupId ->
                            ServiceContainer.getInstance().getGroupDBAdapter().getItemByLocalId(groupId)
                        }?.let { groupModel ->
                            vaultsPermissionsHelper.checkVaultAccess(groupModel.getVaultKeyId())
                        } ?: true
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Restores the saved sort type, falling back to the default name when none is stored.
     * TermiusSortType.valueOf throws if the stored text is not an enum constant name. Until this
     * coroutine runs, the mode stays ByNameAscending.
     */
    init {
        viewModelScope.launch {
            _hostsSortingMode.value =
                TermiusSortType.valueOf(
                    keyValueRepository
                        .getString(
                            KEY_SELECT_GROUP_SORT_TYPE,
                            MasterPasswordDirections.DEFAULT_SORT_TYPE.name,
                        ) ?: MasterPasswordDirections.DEFAULT_SORT_TYPE.name,
                )
        }
    }

    private var groupNavigationJob: Job? = null

    /**
     * Cancels the previous path load so that an older, slower load cannot overwrite the breadcrumb
     * for a newer groupId.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        groupNavigationJob?.cancel()
        groupNavigationJob = viewModelScope.launch {
            val navigationPath = createGroupBreadcrumbsListUseCase.loadGroupPath(groupId)
            updateGroupItems(navigationPath)
        }
    }

    /**
     * The group change and the load run as separate coroutines. A load starts only when none has
     * run yet or the last one has finished. For example, two calls during an active load change
     * the group twice but load the records once.
     */
    fun updateList(groupID: Long?) {
        viewModelScope.launch { _willingGroupId.update { groupID } }

        if (dbFetchJob == null || dbFetchJob?.isCompleted == true) {
            dbFetchJob =
                viewModelScope.launch {
                    val items = getHostsScreenItemsUseCase.loadDbItems()
                    _allHostsDBModels.update { items }
                }
        }
    }

    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch { _groupItems.value = groupItems }
    }

    fun updateSearchMode(searchMode: Boolean) {
        viewModelScope.launch { _isSearchMode.value = searchMode }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        viewModelScope.launch { _searchQueryFieldValue.value = query }
    }

    /**
     * Persists the choice before setting _hostsSortingMode, so the combine re-run caused by the
     * new value happens after the stored key already holds the new name.
     */
    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            keyValueRepository
                .edit {
                    putString(KEY_SELECT_GROUP_SORT_TYPE, type.name)
                }

            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(show: Boolean) {
        viewModelScope.launch { _showSortTypeSelector.value = show }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(show: Boolean) {
        viewModelScope.launch { _showGroupBreadcrumbsSelector.value = show }
    }

    fun isHasTeam(): StateFlow<Boolean> = isHasTeam

    fun isFabVisible(): StateFlow<Boolean> = isFabVisible

    fun getHostsSortingMode(): StateFlow<TermiusSortType> = _hostsSortingMode.asStateFlow()

    fun getGroupItems(): StateFlow<List<GroupListItem>> = _groupItems

    fun getSearchQueryFieldValue(): StateFlow<TextFieldValue> = _searchQueryFieldValue

    fun isSearchMode(): StateFlow<Boolean> = _isSearchMode

    fun getFilteredItems() = filteredItems

    fun getShowSortTypeSelector(): StateFlow<Boolean> = _showSortTypeSelector

    fun getShowGroupBreadcrumbsSelector(): StateFlow<Boolean> = _showGroupBreadcrumbsSelector

    fun getVaultName() = vaultName

    fun getEmptyScreenStateFlow() = emptyScreenStateFlow

    /**
     * Determines the appropriate VaultAccess state based on whether items are visible
     * and additional context from the items state.
     */
    internal suspend fun determineEmptyScreenState(
        items: List<HostContainer>,
        vaultKeys: List<VaultKeyDbModel>,
        isHasFilter: Boolean,
        isInvisibleAccess: Boolean,
        searchQuery: String,
    ): VaultAccess =
        if (items.isNotEmpty()) {
            // A non-empty list always maps to InvisibleAccess, and the filter and search arguments
            // are then ignored.
            VaultAccess.InvisibleAccess.instance
        } else {
            // Callers pass only checked vaults. With any other vault count, including zero, or a
            // single non-personal vault, DefaultAccess carries the filter and search context.
            if (vaultKeys.size == 1 && vaultKeys.first().isPersonalVault()) {
                // Case: single personal vault, the state depends on the team access status
                val teamAccessStatus = getTeamAccessStatusUseCase.execute()
                if (hasNoTeamAccess(teamAccessStatus)) {
                    VaultAccess.NoTeamVaultAccess.instance
                } else {
                    VaultAccess.DefaultAccess(isHasFilter, isInvisibleAccess, searchQuery)
                }
            } else {
                VaultAccess.DefaultAccess(isHasFilter, isInvisibleAccess, searchQuery)
            }
        }

    class ViewModelFactory(
        private val vaultKeyIdSpecification: VaultKeyIdSpecification,
        private val initialPickerGroupId: Long?,
    ) : ViewModelProvider.Factory {
        /**
         * checkNotNull throws IllegalStateException when the extras lack the application.
         * modelClass is never inspected, and the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T {
            val application = checkNotNull(extras[APPLICATION_KEY])
            return GroupSelectScreenViewModel(
                vaultKeyIdSpecification = vaultKeyIdSpecification,
                initialPickerGroupId = initialPickerGroupId,
                application = application,
            ) as T
        }
    }

    /**
     * This key is also the sort key passed to listItems, so this screen keeps its own
     * sort choice.
     */
    companion object {
        const val KEY_SELECT_GROUP_SORT_TYPE = "termius_select_group_sort_type"
    }
}
