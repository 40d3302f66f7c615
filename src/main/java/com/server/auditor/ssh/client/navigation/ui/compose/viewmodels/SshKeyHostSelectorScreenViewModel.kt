/*
 * Backs a screen where the user picks a host for an SSH key: to export a key, to attach a key to a
 * host, or only to return the chosen host id. The two optional key ids are looked up in the
 * database and reduced to one SelectionType, which decides what a host tap does and which vault id
 * scopes the list. Hosts and groups are loaded into _allHostsDBModels, built into a screen state
 * for the current group, vault and sort mode, filtered by the search text, and then mapped into
 * "Groups" and "Hosts" sections plus an empty-screen state. Results leave through two buffered
 * channels, and the sort mode is saved under KEY_SELECT_SORT_TYPE and restored in init.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.team.access.hasNoTeamAccess
import app.account2.TeamRepository
import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostNgroupsDefaults as HostsSortingDefaults
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.connections.VaultRepository
import app.di.AppPreferences
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.vaults.VaultKeyFilters
import app.meltaren.MeltaRen
import app.identity.IdentityKeyAssigner
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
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
import app.hosts.model.VaultKeyDbModel
import app.recent.GroupPathLoader
import app.hosts.search.HostsScreenRepository
import app.hosts.search.HostsSearchLoader
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper
import app.sync.HostPreloader
import app.team.cache.GetTeamAccessStatusUseCase
import app.utils.PreferenceStore
import app.vaults.selector.VaultAccess
import java.text.MessageFormat
import java.util.LinkedHashMap

/**
 * The three key arguments are mutually ranked: a non-null exportSshKeyId wins over attachSshKeyId,
 * and attachSshKeyVaultKeyId is used only when neither id resolves to a key.
 */
class SshKeyHostSelectorScreenViewModel(
    private val exportSshKeyId: Long?,
    private val attachSshKeyId: Long?,
    private val attachSshKeyVaultKeyId: VaultKeyId,
    private val isAttachBiometric: Boolean,
    application: Application
) : AndroidViewModel(application) {

    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val liveSharedPreferences: PreferenceStore = ServiceLocator.getSecureStorage()
    private val createGroupBreadcrumbsListUseCase: GroupPathLoader =
        GroupPathLoader(ServiceContainer.getInstance().groupDBAdapter)
    private val keyValueRepository: AppPreferences = termiusStorage.appPreferences
    /**
     * Holds the last host and group load, so updateList can skip starting a second load while one
     * is still running.
     */
    private var dbFetchJob: Job? = null
    private val vaultsRepository by lazy {
        VaultRepository.createRepository()
    }

    /**
     * Emits the key model for exportSshKeyId, or null when no id was given. The lookup runs again
     * each time the flow restarts after more than 5 seconds without subscribers.
     */
    private val _exportSshKeyModel = flow {
        emit(exportSshKeyId?.let { sshKeyId ->
            ServiceContainer.getInstance().sshKeyDBAdapter.getItemByLocalId(sshKeyId)
        })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _attachSshKeyModel = flow {
        emit(attachSshKeyId?.let { sshKeyId ->
            ServiceContainer.getInstance().sshKeyDBAdapter.getItemByLocalId(sshKeyId)
        })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _isHasTeam = MutableStateFlow(false)
    /**
     * The onStart block is the only place that fills _isHasTeam from storage. attachVaultName
     * combines the private _isHasTeam, so it sees the real team flag only after something has
     * collected isHasTeam.
     */
    val isHasTeam = _isHasTeam.onStart {
        _isHasTeam.update {
            TermiusStorage.getInstance().hasTeam()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Picks the screen mode from the two lookups. Example: exportSshKeyId = 7 resolving to a key
     * gives Export even when attachSshKeyId is also set. Until both lookups have emitted, the
     * value stays the initial SelectHostForAttach.
     */
    private val _selectionType = combine(
        _exportSshKeyModel,
        _attachSshKeyModel
    ) { exportSshKeyModel, attachSshKeyModel ->
        when {
            exportSshKeyModel != null -> SelectionType.Export(exportSshKeyModel)
            attachSshKeyModel != null -> SelectionType.Attach(attachSshKeyModel, isAttachBiometric)
            else -> SelectionType.SelectHostForAttach(attachSshKeyVaultKeyId)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SelectionType.SelectHostForAttach(attachSshKeyVaultKeyId))

    /**
     * Gives the vault name shown for the key only when the user has a team, and null otherwise. In
     * SelectHostForAttach mode the name comes from the constructor's vault id.
     */
    val attachVaultName = combine(
        _selectionType,
        _isHasTeam
    ) { selectionType, isHasTeam ->
        if (isHasTeam) {
            val vaultKeyId = when (selectionType) {
                is SelectionType.Attach -> selectionType.keyModel.vaultKeyId
                is SelectionType.Export -> selectionType.keyModel.vaultKeyId
                is SelectionType.SelectHostForAttach -> attachSshKeyVaultKeyId
            }
            VaultRepository.resolveVaultName(vaultKeyId)
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Carries either a chosen host id (SelectHostForAttach mode) or -1 after an attach has
     * finished. BUFFERED lets send return without waiting for a collector, and receiveAsFlow hands
     * each value to only one collector.
     */
    private val _onAttachedToHostResult = Channel<Long>(Channel.BUFFERED)
    val onAttachedToHostResult = _onAttachedToHostResult.receiveAsFlow()

    /**
     * Carries the pair (key database id, host id) for the export flow.
     */
    private val _onNavigateToExportAction = Channel<Pair<Long, Long>>(Channel.BUFFERED)
    val onNavigateToExportAction = _onNavigateToExportAction.receiveAsFlow()

    private val _isSearchMode = MutableStateFlow(false)
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)

    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())
    private val _showSortTypeSelector = MutableStateFlow(false)
    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    private val _allHostsDBModels =
        MutableStateFlow(HostsScreenRepository.HostScreenDbItems())
    /**
     * Holds the group currently shown, where null means the top level. updateList writes it and
     * _fullContainersFlow reads it.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    /**
     * Rebuilds the screen state whenever the loaded rows, the current group, the selection type or
     * the sort mode changes. The sort value itself is ignored here, so a change only triggers a
     * rebuild. The sort preference key is passed on to buildViewState, and shared vaults are
     * fetched again on every rebuild.
     */
    private val _fullContainersFlow: Flow<HostsScreenViewModel.HostsScreenState> =
        combine(_allHostsDBModels, _willingGroupId, _selectionType, _hostsSortingMode) { hosts, newGroupId, selectionType, _ ->
            val vaultKeyId = when (selectionType) {
                is SelectionType.Export -> selectionType.keyModel.vaultKeyId
                is SelectionType.Attach -> selectionType.keyModel.vaultKeyId
                is SelectionType.SelectHostForAttach -> attachSshKeyVaultKeyId
            }
            val sharedVaults = vaultsRepository.getSharedVaults()
            getHostsScreenItemsUseCase.buildViewState(
                dbItems = hosts,
                newGroupId = newGroupId,
                currentVaultKeyId = vaultKeyId,
                sharedVaults = sharedVaults,
                KEY_SELECT_SORT_TYPE
            )
        }

    private val getMeltaRenUseCase: OsIconMapper = OsIconMapper()
    private val getConnectionTagsUseCase: ConnectionLabelBuilder = ConnectionLabelBuilder()

    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(TeamRepository(liveSharedPreferences))
    /**
     * Applies the search text to each rebuilt state. onStart fires a database load for the group
     * already shown when collection begins, and onEach reloads the breadcrumb path for the group
     * of every emitted state.
     */
    private val _filteredItems = _fullContainersFlow
        .combine(_searchQueryFieldValue) { hostsScreenState, query ->
            getHostsScreenItemsUseCase.applySearchQuery(hostsScreenState, query.text)
        }.onStart {
            updateList(_willingGroupId.value)
        }.onEach {
            updateGroupNavigation(it.groupId)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HostsScreenViewModel.HostsScreenState())

    /**
     * Maps the filtered containers into UI rows. Group rows show a formatted count of all nested
     * hosts, and host rows show connection labels built from the state's tags and tag links, with
     * an icon chosen by the OS type.
     */
    val filteredItems: StateFlow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> = flow {
        _filteredItems.collect {
            val groups = it.items
                .filterIsInstance<GroupItem>().map { item ->
                    GroupHostItemData(
                        id = item.group.idInDatabase,
                        itemType = "GROUP_ITEM_TYPE",
                        headerText = item.group.title,
                        subtitle = MessageFormat.format(
                            TermiusApplication.getInstance().resources.getString(R.string.hosts_plurals),
                            item.group.countAllNestedHosts
                        ),
                        meltaRen = MeltaRen.GroupIcon.instance
                    )
                }
            val hosts = it.items
                .filterIsInstance<HostItem>().map { item ->
                    GroupHostItemData(
                        id = item.host.id,
                        itemType = "HOST_ITEM_TYPE",
                        headerText = item.host.headerText,
                        subtitle = getConnectionTagsUseCase.buildLabelText(
                            application,
                            item.host,
                            it.tags,
                            it.tagHosts
                        ),
                        meltaRen = getMeltaRenUseCase.getMeltaRen(item.host.osModelType)
                    )
                }
            // Sections keep their order: groups first, then hosts; empty sections are left out.
            val sections = LinkedHashMap<GroupsAndHostsHeader, List<GroupHostItemData>>()
            // Example: 0 groups and 3 hosts give a map with only the "Hosts" key, and an empty
            // result gives an empty map.
            if (groups.isNotEmpty()) {
                sections[GroupsAndHostsHeader("Groups")] = groups
            }
            if (hosts.isNotEmpty()) {
                sections[GroupsAndHostsHeader("Hosts")] = hosts
            }
            // toMap copies the LinkedHashMap into a read-only map and keeps the insertion order.
            emit(sections.toMap())
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    private val vaultsFlow = vaultsRepository.observeVaults()

    /**
     * For every filtered state, reads the current vault list once and keeps only the checked
     * vaults before choosing what the empty screen shows.
     */
    val emptyScreenStateFlow = flow {
        _filteredItems.collect {
            // first() takes a single snapshot of the vaults, so a later change to the vaults does
            // nothing here until the next filtered state arrives.
            val vaults = vaultsFlow.first().filter { it.isChecked }
            emit(determineEmptyScreenState(
                items = it.items,
                vaults = vaults,
                underGroup = it.groupId != null,
                isSearchMode = it.isSearchActive == true,
                searchQuery = it.searchQuery
            ))
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = VaultAccess.InvisibleAccess.instance
    )

    /**
     * Declared after the flows that use it. Those flows reach it only from lambdas, which run
     * after construction has finished.
     */
    private val getHostsScreenItemsUseCase = HostsSearchLoader(
        hostsDBAdapter = ServiceContainer.getInstance().hostDBAdapter,
        hostDBRepositoryOptimized = HostPreloader(),
        groupDBAdapter = ServiceContainer.getInstance().groupDBAdapter,
        tagDBAdapter = ServiceContainer.getInstance().tagDBAdapter,
        tagHostDBAdapter = ServiceContainer.getInstance().tagHostDBAdapter,
        dbDispatcher = ServiceLocator.cacheDispatcher,
        getTeamAccessStatusUseCase = getTeamAccessStatusUseCase
    )

    /**
     * Decides the empty-screen content in this order. Any items mean InvisibleAccess. Zero or
     * several checked vaults mean DefaultAccess. A single personal vault is the only case that
     * checks team access status. Example: no items and one personal vault with no team access give
     * NoTeamVaultAccess, while two checked vaults give DefaultAccess.
     */
    private suspend fun determineEmptyScreenState(
        items: List<HostContainer>,
        vaults: List<VaultKeyDbModel>,
        underGroup: Boolean,
        isSearchMode: Boolean,
        searchQuery: String,
    ): VaultAccess {
        if (items.isNotEmpty()) {
            return VaultAccess.InvisibleAccess.instance
        }

        if (vaults.size != 1) {
            return VaultAccess.DefaultAccess(
                underGroup,
                isSearchMode,
                searchQuery
            )
        }

        val vault = vaults.first()
        return if (VaultKeyFilters.isPersonal(vault)) {
            val status = getTeamAccessStatusUseCase.execute()
            when {
                hasNoTeamAccess(status) -> VaultAccess.NoTeamVaultAccess.instance
                else -> VaultAccess.DefaultAccess(
                    underGroup,
                    isSearchMode,
                    searchQuery
                )
            }
        } else {
            VaultAccess.DefaultAccess(
                underGroup,
                isSearchMode,
                searchQuery
            )
        }
    }

    private var groupNavigationJob: Job? = null

    /**
     * Cancels the previous breadcrumb load before starting a new one, so a slow load for an old
     * group cannot overwrite the path of a newer one.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        groupNavigationJob?.cancel()
        groupNavigationJob = viewModelScope.launch {
            val groupItems = createGroupBreadcrumbsListUseCase.loadGroupPath(groupId)
            updateGroupItems(groupItems)
        }
    }

    /**
     * Performs the database and sync work for the Attach mode. Its listener reports completion as
     * -1 on _onAttachedToHostResult, which tells an attach result apart from a real host id.
     */
    private val attachKeyInteractor: IdentityKeyAssigner = IdentityKeyAssigner(
        ServiceContainer.getInstance().identityDBAdapter,
        ServiceContainer.getInstance().sshConfigIdentityDBAdapter,
        ServiceContainer.getInstance().sharedSshConfigIdentityDBAdapter,
        ServiceContainer.getInstance().hostDBRepository,
        ServiceContainer.getInstance().sshKeyDBAdapter,
        ServiceContainer.getInstance().getSyncManager(ServiceContainer.getInstance().syncServiceHelper),
        object : IdentityKeyAssigner.ResultListener {
            override fun onIdentitiesLoaded(list: ArrayList<Any>) {
                viewModelScope.launch {
                    _onAttachedToHostResult.send(-1)
                }
            }
        }
    )

    /**
     * A stored name that is not a TermiusSortType constant makes valueOf throw. A null from
     * getString falls back to the default sort type.
     */
    init {
        // Restore the last sort type chosen on this screen.
        viewModelScope.launch {
            val defaultSortType = HostsSortingDefaults.DEFAULT_SORT_TYPE
            val sortTypeName = keyValueRepository.getString(KEY_SELECT_SORT_TYPE, defaultSortType.name)
            _hostsSortingMode.value = TermiusSortType.valueOf(sortTypeName ?: defaultSortType.name)
        }
    }

    /**
     * Reads _selectionType.value directly instead of collecting it, so the action follows
     * whichever mode is current at the moment of the tap.
     */
    fun onSelectHostId(hostId: Long) {
        viewModelScope.launch {
            when (val selectionType = _selectionType.value) {
                is SelectionType.Attach -> {
                    // The key's database id is passed as an Int. The result arrives later through
                    // the listener, not from this call.
                    attachKeyInteractor.assignSshKeyToHost(
                        hostId,
                        selectionType.keyModel.idInDatabase.toInt(),
                        isAttachBiometric
                    )
                }

                is SelectionType.Export -> {
                    _onNavigateToExportAction.send(
                        Pair(
                            selectionType.keyModel.idInDatabase, hostId
                        )
                    )
                }

                is SelectionType.SelectHostForAttach -> {
                    _onAttachedToHostResult.send(hostId)
                }
            }
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isVisible
        }
    }

    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch { _groupItems.value = groupItems }
    }

    /**
     * The group id is always updated, even while a load is still running, so the combine rebuilds
     * with the rows already loaded. A new load starts only when no job exists or the previous one
     * has finished.
     */
    fun updateList(newGroupId: Long?) {
        viewModelScope.launch {
            viewModelScope.launch {
                _willingGroupId.update { newGroupId }
            }
        }

        // Reload the hosts from the database unless a load is still running.
        if (dbFetchJob == null || dbFetchJob?.isCompleted == true) {
            dbFetchJob = viewModelScope.launch {
                val dbItems = getHostsScreenItemsUseCase.loadHostsAndGroups()
                // Publishing the new rows re-runs _fullContainersFlow and every flow built on it.
                _allHostsDBModels.update { dbItems }
            }
        }
    }

    /**
     * Only stores the flag for the isSearchMode getter. Filtering depends on the query text alone.
     */
    fun updateSearchMode(isSearchMode: Boolean) {
        viewModelScope.launch { _isSearchMode.value = isSearchMode }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        viewModelScope.launch {
            _searchQueryFieldValue.value = query
        }
    }

    /**
     * Saves the chosen sort type before publishing it, so init restores it the next time this
     * screen opens. Publishing it triggers a rebuild of the list.
     */
    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            val keyValueRepositoryEditor = keyValueRepository.edit()
            keyValueRepositoryEditor.putString(KEY_SELECT_SORT_TYPE, type.name)
            keyValueRepositoryEditor.apply()
            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isVisible
        }
    }

    /**
     * The private mutable flows are returned typed as StateFlow. hostsSortingMode is the only one
     * wrapped with asStateFlow.
     */
    val groupItems: StateFlow<List<GroupListItem>>
        get() = _groupItems

    val hostsSortingMode: StateFlow<TermiusSortType>
        get() = _hostsSortingMode.asStateFlow()

    val searchQueryFieldValue: StateFlow<TextFieldValue>
        get() = _searchQueryFieldValue

    val showGroupBreadcrumbsSelector: StateFlow<Boolean>
        get() = _showGroupBreadcrumbsSelector

    val showSortTypeSelector: StateFlow<Boolean>
        get() = _showSortTypeSelector

    val isSearchMode: StateFlow<Boolean>
        get() = _isSearchMode

    /**
     * Passes the screen arguments into the view model. checkNotNull throws IllegalStateException
     * if the creation extras carry no Application.
     */
    class Factory(
        private val exportSshKeyId: Long?,
        private val attachSshKeyId: Long?,
        private val attachSshKeyVaultKeyId: VaultKeyId,
        private val isAttachBiometric: Boolean
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return SshKeyHostSelectorScreenViewModel(
                exportSshKeyId = exportSshKeyId,
                attachSshKeyId = attachSshKeyId,
                attachSshKeyVaultKeyId = attachSshKeyVaultKeyId,
                isAttachBiometric = isAttachBiometric,
                application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            ) as T
        }
    }

    /**
     * Each variant holds what a host tap needs: the key model for Attach and Export, and only the
     * vault id for SelectHostForAttach.
     */
    sealed interface SelectionType {
        data class Attach(val keyModel: SshKeyDBModel, val isBiometric: Boolean) : SelectionType
        data class Export(val keyModel: SshKeyDBModel) : SelectionType
        data class SelectHostForAttach(val vaultKeyId: VaultKeyId) : SelectionType
    }

    companion object {
        /**
         * Serves both as the preference key for the saved sort type and as the key passed to
         * buildViewState.
         */
        const val KEY_SELECT_SORT_TYPE = "key_select_ssh_key_export_hosts_sort_type"
        const val SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID = "SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID"
    }
}
