/*
 * Backs a quick-connect screen that combines a typed connection string with a searchable list of
 * hosts, groups, recent connections and vaults. Typed text goes through a shared, de-duplicated
 * flow that splits two ways: after a 300 ms debounce it is parsed to set `isValidUri`, and without
 * a debounce it filters the host list. The host list is rebuilt when the database snapshot, recent
 * connections, current group, sort mode or vault list changes, then searched, mapped into screen
 * items and used to load the group breadcrumbs. Most upstreams start only while a collector is
 * subscribed, so several lambdas use properties that are declared further down but already set by
 * then.
 */
package com.server.auditor.ssh.client.ui.connections.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.account2.TeamRepository
import app.connections.LastConnectionRepository
import app.connections.VaultRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.hosts.search.HostsScreenRepository
import app.recent.GroupPathLoader
import app.recent.HostsScreenMapper
import app.recent.QuickConnectParser
import app.recent.RecentConnectionsInteractor
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper
import app.team.cache.GetTeamAccessStatusUseCase
import app.vault.filter.VaultsFilter
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds all screen state as StateFlows and one-shot events, and exposes update methods that write
 * to them from `viewModelScope`.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class NewConnectionScreenViewModel(application: Application) :
    AndroidViewModel(application) {
    private val termiusStorage = TermiusStorage.getInstance()
    private val liveSharedPreferences = ServiceLocator.instance.getSecureStorage()
    private val keyValueRepository = termiusStorage.getKeyValueRepository()
    /**
     * Tracks the current database load so `updateList` can skip starting a second one while the
     * first is still running.
     */
    private var dbFetchJob: Job? = null

    private val vaultsRepository: VaultRepository by lazy {
        VaultRepository.getInstance()
    }

    private val createGroupBreadcrumbsListUseCase = GroupPathLoader(
        groupDBAdapter = ServiceContainer.getInstance().getGroupDBAdapter(),
    )

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode = _isSearchMode.asStateFlow()

    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    val hostsSortingMode = _hostsSortingMode.asStateFlow()

    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())
    val groupItems = _groupItems.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector = _showSortTypeSelector.asStateFlow()

    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    val showGroupBreadcrumbsSelector = _showGroupBreadcrumbsSelector.asStateFlow()

    private val _quickConnectInput = MutableStateFlow(TextFieldValue(""))
    val quickConnectInput = _quickConnectInput.asStateFlow()

    /**
     * Mapping to `text` before `distinctUntilChanged` means cursor or selection moves in the
     * TextFieldValue emit nothing. The replay of 1 lets both downstream branches share one
     * upstream and get the latest text at once.
     */
    private val _quickConnectText = quickConnectInput
        .map { it.text }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay = 1)

    /**
     * Waits until typing has paused for 300 ms, so parsing does not run on every keystroke.
     */
    private val _uriTextDebouncedForValidation = _quickConnectText
        .distinctUntilChanged()
        .debounce(300)

    private val _uriTextDistinctForFilter = _quickConnectText
        .distinctUntilChanged()

    private val loadRecentConnectionsUseCase = RecentConnectionsInteractor(
        LastConnectionRepository.getInstance(),
        ServiceContainer.getInstance().getHostDBRepository()
    )

    /**
     * `mapLatest` cancels parsing of older text when new text arrives. The initial null makes
     * `isValidUri` false until the first parse finishes.
     */
    private val _uriValidationResult = _uriTextDebouncedForValidation
        .mapLatest { text ->
            parseConnectionUriUseCase.parse(text)
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val isValidUri = _uriValidationResult
        .map { it?.isValid ?: false }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private val _recentConnections = loadRecentConnectionsUseCase.recentConnections()

    /**
     * With a buffered channel, `send` returns without waiting for a listener, and `receiveAsFlow`
     * gives each dismiss event to just one collector.
     */
    private val _dismissDialog = Channel<Unit>(Channel.BUFFERED)
    val dismissDialog = _dismissDialog.receiveAsFlow()

    private val _allHostsDBModels =
        MutableStateFlow(HostsScreenRepository.HostScreenDbItems())
    /**
     * Group whose contents are shown. It is passed to `loadSearchItems` as `rootId`, and null is
     * passed through unchanged.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    private val vaultsFlow = vaultsRepository.observeVaults()

    /**
     * Sort mode is not read inside the lambda, but it is a combine input, so changing it rebuilds
     * the list. The sort itself is chosen through `sortKey`.
     */
    private val _fullContainersFlow = combine(
        _allHostsDBModels,
        _recentConnections,
        _willingGroupId,
        _hostsSortingMode,
        vaultsFlow
    ) { allDbItems, recentItems, groupId, _, vaults ->

        val currentVaultKeyIdSpecifications = when {
            else -> {
                // The `when` has only an else branch, so the specification is always
                // `VaultKeyIdSpecification.specified()`.
                VaultKeyIdSpecification.specified()
            }
        }

        getHostsScreenItemsUseCase.loadSearchItems(
            groupsAndHosts = allDbItems,
            recentConnectionItems = recentItems,
            rootId = groupId,
            showChildHostsFromGroup = false,
            expandedGroupIds = emptyList(),
            isMoveMode = false,
            isSearchMode = false,
            isLocalDataOnly = true,
            expandedGroups = null,
            vaultKeyIdSpecification = currentVaultKeyIdSpecifications,
            openedVaultsSettings = vaults.filter { it.isChecked }, // Используем 'vaults'
            sortKey = KEY_SELECT_SORT_TYPE
        )
    }

    private val parseConnectionUriUseCase = QuickConnectParser()

    /**
     * `mapLatest` drops a search that is still running for older text or containers, and the
     * search runs on `Dispatchers.Default`. Each time collection starts, `onStart` triggers a
     * database load for the current group, and each result refreshes the breadcrumbs for its
     * `groupId`. Sharing stops 1 s after the last collector leaves, sooner than the 5 s used
     * elsewhere.
     */
    private val _filteredItems = combine(
        _fullContainersFlow,
        _uriTextDistinctForFilter
    ) { container, text ->
        container to text
    }
        .mapLatest { (container, text) ->
            getHostsScreenItemsUseCase.search(container, text)
        }
        .flowOn(Dispatchers.Default)
        .onStart { updateList(_willingGroupId.value) }
        .onEach { updateGroupNavigation(it.groupId) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(1000),
            HostsScreenViewModel.HostsScreenState()
        )

    internal val newConnectionFilterItemsUseCase =
        HostsScreenMapper(
            OsIconMapper(),
            ConnectionLabelBuilder(),
            application
        )

    /**
     * Turns the search state into screen items; until the first result arrives, collectors see an
     * empty map.
     */
    val filteredItems =
        _filteredItems.map { state ->
            newConnectionFilterItemsUseCase.buildScreenItems(state)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            mapOf<Any?, Any?>()
        )

    private val _isHasTeam = MutableStateFlow(false)
    /**
     * Each time collection starts, `hasTeam()` is read again from storage, so the value is current
     * whenever the screen subscribes.
     */
    val isHasTeam = _isHasTeam
        .onStart { _isHasTeam.update { TermiusStorage.getInstance().hasTeam() } }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            false
        )

    /**
     * Loads the database snapshot and builds and searches screen containers. It is declared after
     * the flows that use it, which is safe only because those lambdas run after construction, when
     * collection starts.
     */
    private val getHostsScreenItemsUseCase = HostsScreenRepository(
        hostsDbAdapter = ServiceContainer.getInstance().getHostDBAdapter(),
        groupsDbAdapter = ServiceContainer.getInstance().getGroupDBAdapter(),
        tagDbAdapter = ServiceContainer.getInstance().getTagDBAdapter(),
        tagHostDbAdapter = ServiceContainer.getInstance().getTagHostDBAdapter(),
        cacheDispatcher = ServiceLocator.instance.cacheDispatcher,
        vaultsFilter = VaultsFilter.create(),
        termiusStorage = termiusStorage,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(
            TeamRepository(liveSharedPreferences)
        )
    )

    companion object {
        // The same key is read in `init`, written by `updateSelectGroupSortingMode` and passed as
        // `sortKey` when building the list.
        private const val KEY_SELECT_SORT_TYPE = "key_select_new_connection_hosts_sort_type"
    }

    init {
        viewModelScope.launch {
            // Reads the saved sort name, or the default name if none is stored. `valueOf` throws
            // IllegalArgumentException if the stored name matches no `TermiusSortType` constant.
            val sortType = keyValueRepository.getString(
                KEY_SELECT_SORT_TYPE,
                HostNgroupsDefaults.DEFAULT_SORT_TYPE.name
            )
            _hostsSortingMode.value = TermiusSortType.valueOf(
                sortType ?: HostNgroupsDefaults.DEFAULT_SORT_TYPE.name
            )
        }
    }

    private fun updateGroupItems(groupList: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupList
        }
    }

    private var groupNavigationJob: Job? = null

    /**
     * Cancels any breadcrumb load still running, so a slow load for an earlier group cannot
     * overwrite the path for the newer one.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        groupNavigationJob?.cancel()
        groupNavigationJob = viewModelScope.launch {
            val result = createGroupBreadcrumbsListUseCase.loadGroupPath(groupId)
            updateGroupItems(result)
        }
    }

    /**
     * `isValidUri` comes from debounced text and can lag behind the field, so the current text is
     * parsed again before connecting. If nothing collects `isValidUri`, it stays at its initial
     * false and a click does nothing. A session is queued, and the dialog dismissed, only when the
     * parse is valid and has a connection.
     */
    fun onConnectClick() {
        viewModelScope.launch {
            val uri = _quickConnectInput.value.text
            if (!isValidUri.value) return@launch
            val parseResult = parseConnectionUriUseCase.parse(uri)
            if (parseResult.isValid) {
                parseResult.connection?.let {
                    TerminalConnectionManager.enqueueStartTerminalSession(it)
                    _dismissDialog.send(Unit)
                }
            }
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isVisible
        }
    }

    /**
     * The group id is always recorded, even when the load below is skipped. For example, calling
     * `updateList(7)` while a load is running still switches `rootId` to 7 through the combine,
     * and that list uses the snapshot the running load produces.
     */
    fun updateList(groupId: Long?) {
        viewModelScope.launch {
            _willingGroupId.update { groupId }
        }
        // A fetch that is still running is not restarted
        if (dbFetchJob != null && dbFetchJob?.isCompleted != true) {
            return
        }
        dbFetchJob = viewModelScope.launch {
            val dbItems = getHostsScreenItemsUseCase.loadDbItems()
            _allHostsDBModels.update { dbItems }
        }
    }

    fun updateQuickConnectInput(input: TextFieldValue) {
        // `Main.immediate` runs the update right away when already on the main thread, so the text
        // field reads back the value it just sent and not an older one.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            _quickConnectInput.update { input }
        }
    }

    fun updateSearchMode(isSearch: Boolean) {
        viewModelScope.launch {
            _isSearchMode.value = isSearch
        }
    }

    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            // The choice is saved before the state changes, so the value restored in `init`
            // matches the mode last shown.
            keyValueRepository.edit {
                putString(
                    KEY_SELECT_SORT_TYPE,
                    type.name
                )
            }
            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isVisible
        }
    }
}
