/*
 * Backs a screen where the user picks the hosts a snippet should run on, within one target vault.
 * Host and group rows come from a chain of flows: loaded database items, the current group, the
 * selected ids and the sort order feed a screen state, which is then filtered by the search text
 * and mapped for display. User actions toggle ids in `_selectedHostsIds`, which re-renders the
 * rows. `onSetTargetDefaultsClick` emits the result through a channel and stores it. Ids stored
 * from an earlier choice can be offered for restore until the user acts on the selection.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.recent.GroupPathLoader as CreateGroupBreadcrumbsListUseCase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults.DEFAULT_SORT_TYPE as defaultHostsSortType
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.selector.VaultAccess as EmptyScreenState
import app.session.ConnectionLabelBuilder as GetConnectionTagsUseCase
import app.session.OsIconMapper as GetHostIconUseCase
import app.hosts.search.HostsScreenRepository as GetHostsScreenItemsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.snippets.SnippetRepository as GetSnippetCloseAfterRunningValue
import app.snippets.SnippetHostsRepository as GetSnippetPreviouslySelectedHostIds
import app.snippets.SnippetHostStore as StoreSnippetSelectedHostIds
import app.account2.TeamRepository as SecureStorage
import app.team.cache.GetTeamAccessStatusUseCase
import app.hosts.model.VaultKeyDbModel
import app.vaults.VaultKeyFilters
import app.team.access.hasNoTeamAccess
import kotlinx.coroutines.flow.first
import app.vault.filter.VaultsFilter
import app.connections.VaultRepository as VaultsRepository

/**
 * `initialSnippetHostsListIds` seeds the selection and decides whether the restore offer starts
 * out dismissed. `targetVaultKeyId` fixes which vault the host list is built for. `snippetId` is
 * used only to read the close-after-running default.
 */
class ComposeRunSnippetHostsSelectViewModel (
    private val snippetId: Long,
    private val initialSnippetHostsListIds: List<Long>,
    internal val targetVaultKeyId: VaultKeyId,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Used both as the preference key for the stored sort type and as the `sortingModeKey` passed
     * to `buildScreenState`.
     */
    companion object {
        const val KEY_SELECT_EXECUTE_HOSTS_SORT_TYPE = "termius_select_execute_hosts_sort_type"
    }

    /**
     * The unchecked cast is sound only because this factory always builds a
     * `ComposeRunSnippetHostsSelectViewModel`, whatever `modelClass` is requested.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val snippetId: Long,
        private val targetVaultKeyId: VaultKeyId,
        private val initialSnippetHostsListIds: List<Long>
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            // The Application must be present in the creation extras, otherwise creation fails
            // with IllegalStateException.
            val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] ?:
            throw IllegalStateException("Required value was null.")

            // The constructor takes its arguments in a different order from the factory, so they
            // are passed positionally here to match.
            return ComposeRunSnippetHostsSelectViewModel(
                snippetId,
                initialSnippetHostsListIds,
                targetVaultKeyId,
                application
            ) as T
        }
    }

    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val liveSharedPreferences = ServiceLocator.getSecureStorage()

    /**
     * Tracks the running database load so that `updateList` can skip starting a second one while
     * it is in flight.
     */
    private var dbFetchJob: Job? = null

    private val createGroupBreadcrumbsListUseCase = CreateGroupBreadcrumbsListUseCase(
        ServiceContainer.getInstance().getGroupDBAdapter()
    )

    /**
     * Read in `init` to restore the sort type and written by `updateSelectGroupSortingMode`.
     */
    private val keyValueRepository = termiusStorage.getInsensitiveKeyValueRepository()

    // Vaults related
    private val vaultsRepository by lazy {
        VaultsRepository.getInstance()
    }

    // UI state
    private val _isSearchMode: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _searchQueryFieldValue: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())
    /**
     * Holds `ByNameAscending` only until the `init` coroutine replaces it with the stored or
     * default sort type.
     */
    private val _hostsSortingMode: MutableStateFlow<TermiusSortType> = MutableStateFlow(
        TermiusSortType.ByNameAscending
    )
    /**
     * Breadcrumb path of the current group, rebuilt by `updateGroupNavigation` whenever the
     * filtered state emits.
     */
    private val _groupItems: MutableStateFlow<List<GroupListItem>> = MutableStateFlow(emptyList())
    private val _showSortTypeSelector: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _showGroupBreadcrumbsSelector: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isSearchMode: StateFlow<Boolean> get() = _isSearchMode
    val searchQueryFieldValue: StateFlow<TextFieldValue> get() = _searchQueryFieldValue
    val hostsSortingMode: StateFlow<TermiusSortType> get() = _hostsSortingMode.asStateFlow()
    val groupItems: StateFlow<List<GroupListItem>> get() = _groupItems
    val showSortTypeSelector: StateFlow<Boolean> get() = _showSortTypeSelector
    val showGroupBreadcrumbsSelector: StateFlow<Boolean> get() = _showGroupBreadcrumbsSelector

    // Data streams
    private val _allHostsDBModels = MutableStateFlow(GetHostsScreenItemsUseCase.HostScreenDbItems())
    /**
     * Null means no group is open. `emptyScreenStateFlow` treats a non-null value as being inside
     * a group.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    // Selected hosts logic
    private val _selectedHostsIds = MutableStateFlow(initialSnippetHostsListIds)

    /**
     * Rebuilds the whole screen state whenever any of the four inputs changes. The shared vault
     * list is read again on every rebuild, and the other flags are fixed for this screen.
     */
    private val _fullContainersFlow: Flow<HostsScreenViewModel.HostsScreenState> = combine(
        _allHostsDBModels,
        _willingGroupId,
        _selectedHostsIds,
        _hostsSortingMode,
    ) { hostDbItems, groupId, selectedIds, hostsSortingMode, ->
        getHostsScreenItemsUseCase
            .buildScreenState (
                hostDbItems = hostDbItems,
                groupId = groupId,
                onPersonalSelected = false,
                availableTeamUuids = emptyList(),
                showAddHostTeamSelectItem = false,
                showTeamsAsGroupFolders = true,
                showUnderlinedGroupItem = true,
                underlinedGroupInfoText = null,
                selectedVaultKeyId = VaultKeyUtils.toSpecification(targetVaultKeyId),
                availableVaults = vaultsRepository.getSharedVaults(),
                sortingModeKey = KEY_SELECT_EXECUTE_HOSTS_SORT_TYPE,
                selectedHostIds = selectedIds
            )
    }

    private val getSnippetCloseAfterRunningValue = GetSnippetCloseAfterRunningValue(
        snippetDBAdapter = ServiceContainer.getInstance().getSnippetDBAdapter(),
        ioDispatcher = Dispatchers.IO
    )

    private val getSnippetPreviouslySelectedHostIds = GetSnippetPreviouslySelectedHostIds(
        insensitiveKeyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository(),
        hostsDBAdapter = ServiceContainer.getInstance().getHostDBAdapter(),
        ioDispatcher = Dispatchers.IO
    )

    private val storeSnippetSelectedHostIds = StoreSnippetSelectedHostIds(
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
    )

    private val _closeSessionAfterRunning = MutableStateFlow(false)
    /**
     * `onStart` loads the snippet's stored default. Eager sharing makes that happen at
     * construction, and `updateCloseSessionAfterRunning` can later override it.
     */
    val closeSessionAfterRunning: StateFlow<Boolean> = _closeSessionAfterRunning.onStart {
        _closeSessionAfterRunning.update {
            getSnippetCloseAfterRunningValue.getCloseAfterRunDefault(
                localId = snippetId
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    // Hosts restore logic
    private val _dismissedRestorePreviousSelectedHosts: MutableStateFlow<Boolean> = MutableStateFlow(
        initialSnippetHostsListIds.isNotEmpty() && initialSnippetHostsListIds.all { it > 0 }
    )

    private val _previousSelectedHostsIds: MutableStateFlow<Set<Long>> = MutableStateFlow(
        emptySet()
    )

    /**
     * Loads the stored ids on start and exposes their count, or 0 once dismissed. For example,
     * stored {4, 9} while not dismissed gives 2.
     */
    val previousSelectedHostsCount: StateFlow<Int> = _previousSelectedHostsIds.onStart {
        _previousSelectedHostsIds.update {
            getSnippetPreviouslySelectedHostIds.getPreviouslySelectedHostIds()
        }
    }.map { previousHostIds ->
        previousHostIds.size
    }.combine(_dismissedRestorePreviousSelectedHosts) { previousHostsCount, isDismissed ->
        when  {
            isDismissed -> 0
            else -> previousHostsCount
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0
    )

    // Set Target logic
    val isSetTargetEnable: StateFlow<Boolean> = _selectedHostsIds.map { selectedIds ->
        selectedIds.isNotEmpty() && selectedIds.all { it > 0 }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = initialSnippetHostsListIds.isNotEmpty() && initialSnippetHostsListIds.all { it > 0 }
    )

    // Result
    private val _onResult = Channel<List<Long>>(Channel.BUFFERED)

    val onResult: Flow<List<Long>> = _onResult.receiveAsFlow()


    // Helper use cases
    internal val getMeltaRenUseCase = GetHostIconUseCase()
    internal val getConnectionTagsUseCase = GetConnectionTagsUseCase()

    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(
        SecureStorage(liveSharedPreferences)
    )

    // Hosts screen items use case
    private val getHostsScreenItemsUseCase = GetHostsScreenItemsUseCase(
        hostsDbAdapter = ServiceContainer.getInstance().getHostDBAdapter(),
        groupsDbAdapter = ServiceContainer.getInstance().getGroupDBAdapter(),
        tagDbAdapter = ServiceContainer.getInstance().getTagDBAdapter(),
        tagHostDbAdapter = ServiceContainer.getInstance().getTagHostDBAdapter(),
        cacheDispatcher = ServiceLocator.cacheDispatcher,
        vaultsFilter = VaultsFilter.getInstance(),
        termiusStorage = this.termiusStorage,
        getTeamAccessStatusUseCase = getTeamAccessStatusUseCase
    )

    /**
     * Applies the search text to the full state. `onStart` triggers a database load for the
     * current group on first subscription, and `onEach` refreshes the breadcrumbs for whatever
     * group the emitted state belongs to. Upstream stays active for 5 seconds after the last
     * subscriber leaves, so a quick resubscribe does not reload.
     */
    private val _filteredItems = _fullContainersFlow.combine(_searchQueryFieldValue) { containers, searchQueryText ->
        getHostsScreenItemsUseCase.search(containers, searchQueryText.text)
    }.onStart {
        val currentGroupId = _willingGroupId.value

        updateList(
            groupId = currentGroupId
        )
    }.onEach { items ->
        items.groupId.let { groupId ->
            updateGroupNavigation(groupId)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = HostsScreenViewModel.HostsScreenState()
    )

    val filteredItems = GroupsAndHostsMapFlow(_filteredItems, application, this).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = emptyMap()
    )

    /**
     * `emptyScreenStateFlow` reads only the first emission of this flow each time it evaluates.
     */
    internal val vaultsFlow = vaultsRepository.observeVaults()

    // Has team
    private val _isHasTeam = MutableStateFlow(false)

    /**
     * The team flag is read from storage each time collection starts, and stays false until then.
     */
    val isHasTeam = _isHasTeam.onStart {
        _isHasTeam.update { TermiusStorage.getInstance().hasTeam() }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = false
    )

    /**
     * Null until `SelectedVaultKeyIdFlow` produces a value.
     */
    val vaultName = SelectedVaultKeyIdFlow(isHasTeam, this).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = null
    )

    /**
     * Only vault keys marked checked are passed on, so unchecked vaults never count toward the
     * single-default-vault case.
     */
    val emptyScreenStateFlow: StateFlow<EmptyScreenState> = _filteredItems.map { state ->
        determineEmptyScreenState(
            containers = state.items,
            vaultKeys = vaultsFlow.first().filter { it.isChecked },
            isInsideGroup = state.groupId != null,
            hasEditPermissions = state.hasEditPermissions == true,
            searchQuery = state.searchQuery
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = EmptyScreenState.InvisibleAccess.instance
    )

    init {
        viewModelScope.launch {
            // Falls back to the default sort type when nothing is stored. `valueOf` needs the
            // string to match a constant name exactly and throws IllegalArgumentException for any
            // other string.
            val sortModeName = keyValueRepository.getString(
                KEY_SELECT_EXECUTE_HOSTS_SORT_TYPE,
                defaultHostsSortType.name
            ) ?: defaultHostsSortType.name
            _hostsSortingMode.value = TermiusSortType.valueOf(
                sortModeName
            )
        }
    }

    /**
     * Replaces the current selection with the stored ids, in the set's iteration order. It then
     * dismisses the offer, which drops `previousSelectedHostsCount` to 0.
     */
    fun onRestoreClick() {
        viewModelScope.launch {
            _selectedHostsIds.update {
                _previousSelectedHostsIds.value.toList()
            }

            _dismissedRestorePreviousSelectedHosts.update {
                true
            }
        }
    }

    /**
     * Toggles membership. For example, with [2, 5], selecting 5 gives [2] and selecting 8 gives
     * [2, 5, 8]. Any manual pick also dismisses the restore offer.
     */
    fun onSelectHostId(hostId: Long) {
        viewModelScope.launch {
            _selectedHostsIds.update { currentList ->
                when {
                    currentList.contains(hostId) -> {
                        currentList - hostId
                    }
                    else -> {
                        currentList + hostId
                    }
                }
            }

            _dismissedRestorePreviousSelectedHosts.update {
                true
            }
        }
    }

    /**
     * A non-empty selection is emitted first and then saved as a set under a null first argument,
     * so duplicates collapse and order is lost. An empty selection emits an empty list and saves
     * nothing.
     */
    fun onSetTargetDefaultsClick() {
        viewModelScope.launch {
            when {
                _selectedHostsIds.value.isNotEmpty() -> {
                    _onResult.send(_selectedHostsIds.value)

                    storeSnippetSelectedHostIds.saveHostIds(
                        null, _selectedHostsIds.value.toSet()
                    )
                }
                else -> {
                    _onResult.send(emptyList())
                }
            }
        }
    }

    /**
     * Returns the hidden state whenever any rows exist. With no rows, team access is checked only
     * when the one checked vault is the default vault. A missing access status there yields
     * `NoTeamVaultAccess`, and every other case yields `DefaultAccess` with the group, permission
     * and search details.
     */
    private suspend fun determineEmptyScreenState(
        containers: List<HostContainer>,
        vaultKeys: List<VaultKeyDbModel>,
        isInsideGroup: Boolean,
        hasEditPermissions: Boolean,
        searchQuery: String
    ): EmptyScreenState {
        if (containers.isNotEmpty()) return EmptyScreenState.InvisibleAccess.instance

        // The team access status is only checked for a single default vault
        val onlyOneTeammate = vaultKeys.size == 1 && VaultKeyFilters.isDefaultKey(vaultKeys.first())

        return if (onlyOneTeammate) {
            val teamAccessStatus = getTeamAccessStatusUseCase.execute()

            when {
                hasNoTeamAccess(teamAccessStatus) -> {
                    EmptyScreenState.NoTeamVaultAccess.instance
                }
                else -> {
                    EmptyScreenState.DefaultAccess(
                        isInsideGroup,
                        hasEditPermissions,
                        searchQuery
                    )
                }
            }
        } else {
            EmptyScreenState.DefaultAccess(
                isInsideGroup,
                hasEditPermissions,
                searchQuery
            )
        }
    }

    /**
     * Holds the latest breadcrumb load so that a newer group can cancel it.
     */
    private var groupNavigationJob: Job? = null

    private fun updateGroupNavigation(groupId: Long?) {
        // Cancelling first keeps a slow load for an older group from overwriting the breadcrumbs
        // of the newer one.
        groupNavigationJob?.cancel()
        groupNavigationJob = viewModelScope.launch {
            createGroupBreadcrumbsListUseCase.loadGroupPath(groupId).let { breadcrumbList ->
                updateGroupItems(
                    groupItems = breadcrumbList
                )
            }
        }
    }

    fun updateCloseSessionAfterRunning(
        value: Boolean
    ) {
        // Overrides the default loaded at start only in memory. Nothing here writes it back to
        // storage.
        viewModelScope.launch {
            _closeSessionAfterRunning.update { value }
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(value: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = value
        }
    }

    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    /**
     * The group id is always updated, and the combine then re-renders with the items already
     * loaded, even when the fetch below is skipped.
     */
    fun updateList(groupId: Long?) {
        viewModelScope.launch { _willingGroupId.update { groupId } }

        when {
            // Skip a new fetch while the previous one is still running
            dbFetchJob?.isCompleted == false -> {
                return
            }
            else -> {
                // Loads hosts, groups and tags through the use case and replaces the snapshot.
                // That triggers a rebuild of the screen state.
                dbFetchJob = viewModelScope.launch {
                    val dbItems = getHostsScreenItemsUseCase.loadDbItems()

                    _allHostsDBModels.update {
                        dbItems
                    }
                }
            }
        }
    }

    fun updateSearchMode(
        value: Boolean
    ) {
        viewModelScope.launch {
            _isSearchMode.value = value
        }
    }

    fun updateSearchQuery(
        query: TextFieldValue
    ) {
        viewModelScope.launch {
            // The whole `TextFieldValue` is kept so the field keeps its cursor, but only its text
            // takes part in the search.
            _searchQueryFieldValue.value = query
        }
    }

    fun updateSelectGroupSortingMode(
        type: TermiusSortType
    ) {
        viewModelScope.launch {
            // The choice is persisted before the in-memory value changes, so `init` restores it
            // the next time the screen opens.
            keyValueRepository.edit {
                putString(KEY_SELECT_EXECUTE_HOSTS_SORT_TYPE, type.name)
            }

            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(
        value: Boolean
    ) {
        viewModelScope.launch {
            // Only toggles visibility. Picking a type is handled by
            // `updateSelectGroupSortingMode`.
            _showSortTypeSelector.value = value
        }
    }
}
