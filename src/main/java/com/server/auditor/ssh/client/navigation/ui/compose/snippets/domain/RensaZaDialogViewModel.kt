/*
 * Backs the snippets panel dialog. It merges stored packages and snippets, the saved sort type,
 * the search state, the expanded package ids and per-vault edit rights into one list state, which
 * is rebuilt on the Default dispatcher. User events go three ways: some change local state flows
 * (search, expansion, sort selector visibility), some write through to storage (sort type,
 * deletion), and the rest become one-off actions sent through a channel for the UI to handle.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets.domain

import snippets.actions.SnippetAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.snippets.SnippetRemover
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.connections.VaultRepository
import app.rensaza.model.RensaZaContent
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.vault.filter.VaultsFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.vault.sharing.VaultKeyAccessChecker
import app.sync.SnippetsRepository
import app.sync.SortPreferences
import rensaza.RensaZaListBuilder
import rensaza.RensaZaSearchStateHolder as RensaZaSearchState

/**
 * isSearchActive only seeds the search holder's initial state.
 */
class RensaZaDialogViewModel(
    isSearchActive: Boolean = false
) : ViewModel() {

    private val termiusStorage = TermiusStorage.getInstance()
    private val vaultsRepository by lazy { VaultRepository.getInstance() }
    private val snippetVariablesInteractor = SnippetVariablesInteractor(termiusStorage)
    private val deleteSnippetUseCase = SnippetRemover()
    private val buildSnippetsContentUseCase = RensaZaListBuilder()
    private val vaultsPermissionsHelper =
        VaultKeyAccessChecker(
            VaultRepository.getInstance(),
            ServiceLocator.instance.cacheDispatcher,
            termiusStorage
        )
    private val snippetsSortTypeRepository = SortPreferences()
    private val getSnippetsScreenItemsUseCase =
        SnippetsRepository(
            ServiceContainer.getInstance().snippetDBAdapter,
            ServiceContainer.getInstance().snippetPackageDBAdapter,
            ServiceLocator.instance.cacheDispatcher,
            VaultsFilter.getInstance(),
            vaultsRepository = vaultsRepository
        )
    private val searchModeHolder = RensaZaSearchState(isSearchActive)

    val searchMode = searchModeHolder.stateFlow

    /**
     * Reads ByNameAscending until the stored preference emits. The upstream stays active for 5
     * seconds after the last subscriber leaves, so a quick resubscribe does not restart it.
     */
    val snippetsScreenSortingMode = snippetsSortTypeRepository.observeSortType()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            TermiusSortType.ByNameAscending
        )
    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector = _showSortTypeSelector.asStateFlow()

    // Maps each vault key to whether the current user may edit it.
    private val _vaultsEditPermissions = vaultsRepository.observeVaults()
        .map { vaults ->
            vaults.associate { vaultKey ->
                vaultKey.toVaultKeyId() to vaultsPermissionsHelper.canAccess(vaultKey)
            }
        }
        .flowOn(ServiceLocator.instance.cacheDispatcher)

    /**
     * Holds a pair of packages and snippets, and stays null until the repository first emits. It
     * is only collected through snippetsPanelContent, so findSnippet sees null while nothing
     * collects the panel.
     */
    private val allData = getSnippetsScreenItemsUseCase.observeContent()
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null
        )
    /**
     * Ids of packages whose snippets are shown. Ids are added and removed only by onPackageClick.
     */
    private val expandedPackageIds =
        MutableStateFlow<Set<Long>>(emptySet())

    /**
     * The list is rebuilt whenever any of the five inputs changes. For example, typing one
     * character or expanding one package reruns buildListState over the full data.
     */
    val snippetsPanelContent =
        combine(
            allData,
            snippetsScreenSortingMode,
            searchMode,
            expandedPackageIds,
            _vaultsEditPermissions
        ) { data, sortType, searchState, expandedIds, permissionsMap ->
            val (packages, snippets) = data ?: return@combine RensaZaContent()
            buildSnippetsContentUseCase.buildListState(
                packages,
                snippets,
                expandedIds,
                searchState.searchQueryOrEmpty(),
                sortType,
                permissionsMap
            )
        }
            .flowOn(Dispatchers.Default)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = RensaZaContent()
            )

    /**
     * Each action goes to a single collector. Actions sent while no one collects stay buffered,
     * and send suspends once the buffer is full.
     */
    private val _screenActionFlow = Channel<SnippetAction>(capacity = Channel.BUFFERED)
    val screenActionFlow: Flow<SnippetAction> = _screenActionFlow.receiveAsFlow()

    fun onCreateSnippetClick() {
        viewModelScope.launch {
            _screenActionFlow.send(SnippetAction.NavigateToCreateNewSnippetScreen.instance)
        }
    }

    /**
     * Runs in viewModelScope, so a removal still in progress is cancelled if the ViewModel is
     * cleared.
     */
    fun onDeleteSnippetClick(snippetId: Long) {
        viewModelScope.launch {
            deleteSnippetUseCase.removeSnippet(snippetId)
        }
    }

    fun onDismissSearch() {
        searchModeHolder.closeSearch()
    }

    fun onEditSnippetClick(snippetId: Long) {
        viewModelScope.launch {
            _screenActionFlow.send(SnippetAction.NavigateToEditSnippetScreen(snippetId))
        }
    }

    /**
     * A snippet with variables opens the setup screen by id. Any other snippet is executed
     * directly. An id not found in the loaded data does nothing.
     */
    fun onExecuteSnippetClick(snippetId: Long) {
        viewModelScope.launch {
            val snippet = findSnippet(snippetId) ?: return@launch
            val action =
                if (snippetVariablesInteractor.hasVariables(snippet)) {
                    SnippetAction.NavigateToSnippetVariablesSetupScreen(snippet.id)
                } else {
                    SnippetAction.ExecuteSnippet(snippet)
                }
            _screenActionFlow.send(action)
        }
    }

    fun onPackageClick(packageId: Long) {
        viewModelScope.launch {
            // update retries on contention, so overlapping toggles are not lost. For example, {3}
            // becomes {} after a click on 3, then {5} after a click on 5.
            expandedPackageIds.update { current ->
                if (packageId in current) current - packageId else current + packageId
            }
        }
    }

    fun onPasteSnippetClick(snippetId: Long) {
        viewModelScope.launch {
            val snippet = findSnippet(snippetId) ?: return@launch
            _screenActionFlow.send(SnippetAction.PasteSnippet(snippet))
        }
    }

    fun onSearchClick() {
        searchModeHolder.clearSearch()
    }

    fun onSearchQueryChange(searchQuery: String) {
        searchModeHolder.updateSearchQuery(searchQuery)
    }

    /**
     * snippetsScreenSortingMode is not set here. It changes only when observeSortType emits.
     */
    fun onSortTypeChange(newSortType: TermiusSortType) {
        snippetsSortTypeRepository.saveSortType(newSortType)
    }

    /**
     * Only the UI calls this. The selector state is not touched by any other method.
     */
    fun onSortTypeSelectorVisibilityChange(isVisible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.update { isVisible }
        }
    }

    /**
     * Searches the full cached snippet list, not the filtered panel content. A snippet hidden by
     * search or by a collapsed package is therefore still found.
     */
    private fun findSnippet(snippetId: Long): SnippetItem? {
        return allData.value?.second?.find { it.id == snippetId }
    }
}
