/*
 * Backs the terminal extra panel's snippet list. It merges stored packages and snippets, the set
 * of expanded package ids, search state, sort order and per-vault access results into one
 * StateFlow of panel content, which is rebuilt on Dispatchers.Default whenever any input emits.
 * Click handlers either change local state (expanded packages, search), remove a snippet, or send
 * a one-shot ScreenAction through a buffered channel for the screen to handle. Snippet lookups
 * read the latest cached data, so snippet actions do nothing until that data has loaded.
 */
package com.server.auditor.ssh.client.ssh.terminal.extrapanel.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage as AppStorage
import com.server.auditor.ssh.client.interactors.snippets.SnippetRemover
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.SnippetItem
import app.vault.filter.VaultsFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import panelactions.ScreenAction
import app.vault.sharing.VaultKeyAccessChecker
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.rensaza.model.RensaZaContent
import app.sync.SnippetsRepository
import app.sync.SortPreferences
import rensaza.RensaZaListBuilder
import rensaza.RensaZaSearchStateHolder as RensaZaSearchState
import app.connections.VaultRepository

class RensaZaPanelViewModel : ViewModel() {

    private val vaultsRepository: VaultRepository by lazy { VaultRepository.getInstance() }
    private val snippetsSortTypeRepository = SortPreferences()
    private val getSnippetsScreenItemsUseCase = SnippetsRepository(
        snippetDBAdapter = ServiceContainer.getInstance().snippetDBAdapter,
        snippetPackageDBAdapter = ServiceContainer.getInstance().snippetPackageDBAdapter,
        dbDispatcher = ServiceLocator.cacheDispatcher,
        filterEntityHelper = VaultsFilter.create(),
        vaultsRepository = vaultsRepository
    )
    private val snippetVariablesInteractor = SnippetVariablesInteractor(AppStorage.getInstance())
    private val deleteSnippetUseCase = SnippetRemover()
    private val buildSnippetsContentUseCase = RensaZaListBuilder()
    private val vaultsPermissionsHelper = VaultKeyAccessChecker(
        vaultsRepository = vaultsRepository,
        dbDispatcher = ServiceLocator.cacheDispatcher,
        termiusStorage = AppStorage.getInstance(),
    )
    /**
     * Maps each vault's toVaultKeyId() to the result of canAccess. The map is recomputed on the
     * cache dispatcher on every vault-list emission. With duplicate keys, associate keeps the last
     * vault's result.
     */
    private val vaultsEditPermissions = vaultsRepository
        .observeVaults()
        .map { vaults -> vaults.associate { it.toVaultKeyId() to vaultsPermissionsHelper.canAccess(it) } }
        .flowOn(ServiceLocator.cacheDispatcher)

    //Search
    private val searchModeHolder = RensaZaSearchState(false)
    val searchMode = searchModeHolder.stateFlow

    /**
     * Holds null until the first load. It keeps collecting for 5 seconds after the last subscriber
     * leaves, so short gaps between subscribers do not restart the upstream query.
     */
    private val allData = getSnippetsScreenItemsUseCase.observeContent()
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * Holds the ids of the packages currently shown expanded. Only onPackageClick changes this
     * set.
     */
    private val expandedPackageIds = MutableStateFlow<Set<Long>>(emptySet())
    private val sortType = snippetsSortTypeRepository.observeSortType()

    /**
     * combine emits nothing until all five sources have emitted once. Until then, and while
     * allData is still null, subscribers get an empty RensaZaContent.
     */
    val snippetsPanelContent: StateFlow<RensaZaContent> = combine(
        allData,
        expandedPackageIds,
        searchMode,
        sortType,
        vaultsEditPermissions
    ) { vaultKeyPair, expandedPackageIds, searchMode, sortType, permissions ->
        if (vaultKeyPair == null) {
            return@combine RensaZaContent()
        }

        // The first component holds the packages and the second the snippets; findSnippet also
        // relies on this order.
        val (packages, snippets) = vaultKeyPair
        buildSnippetsContentUseCase.buildListState(
            packages,
            snippets,
            expandedPackageIds,
            searchMode.searchQueryOrEmpty(),
            sortType,
            permissions
        )
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RensaZaContent())

    /**
     * Each action sent here is received by only one collector of receiveAsFlow, so it is handled
     * once rather than replayed like a state.
     */
    private val _screenActionFlow = Channel<ScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * Returns null when data has not loaded yet or no snippet has this id. Callers then drop the
     * action without notice.
     */
    private fun findSnippet(id: Long): SnippetItem? {
        return allData.value?.second?.find { it.id == id }
    }

    fun onCreateSnippetClick() {
        viewModelScope.launch {
            _screenActionFlow.send(ScreenAction.CreateSnippet)
        }
    }

    fun onDeleteSnippetClick(id: Long) {
        viewModelScope.launch {
            deleteSnippetUseCase.removeSnippet(id)
        }
    }

    fun onDismissSearch() {
        searchModeHolder.closeSearch()
    }

    fun onEditSnippetClick(id: Long) {
        viewModelScope.launch {
            _screenActionFlow.send(ScreenAction.EditSnippet(id))
        }
    }

    /**
     * A snippet with variables sends only its id, so the screen can resolve the values first.
     * Otherwise the whole item is sent for immediate execution.
     */
    fun onExecuteSnippetClick(id: Long) {
        viewModelScope.launch {
            val snippet = findSnippet(id) ?: return@launch

            val action = if (snippetVariablesInteractor.hasVariables(snippet)) {
                ScreenAction.ExecuteSnippetWithVariables(id)
            } else {
                ScreenAction.ExecuteSnippet(snippet)
            }

            _screenActionFlow.send(action)
        }
    }

    /**
     * Toggles the id. For example, {3} becomes {} after clicking 3, then {5} after clicking 5.
     * update retries on concurrent changes, so no toggle is lost.
     */
    fun onPackageClick(id: Long) {
        viewModelScope.launch {
            expandedPackageIds.update {
                if (id in it) it.minus(id) else it.plus(id)
            }
        }
    }

    /**
     * Does nothing if the snippet is not in the loaded data.
     */
    fun onPasteSnippetClick(id: Long) {
        viewModelScope.launch {
            val snippet = findSnippet(id) ?: return@launch
            _screenActionFlow.send(ScreenAction.PasteSnippet(snippet))
        }
    }

    fun onSearchClick() {
        searchModeHolder.clearSearch()
    }

    fun onSearchQueryChange(searchQuery: String) {
        searchModeHolder.updateSearchQuery(searchQuery)
    }

}
