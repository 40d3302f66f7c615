package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.sync.SnippetSortComparators
import app.snippets2.SnippetsPackagesAdapter
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.DatabaseChangeNotifier
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.shareIn
import app.di.ServiceLocator
import app.account2.TeamRepository
import app.team.cache.GetTeamAccessStatusUseCase
import app.team.access.hasNoTeamAccess
import app.vaults.checks.isPersonalVault
import app.vaults.selector.VaultAccess
import app.hosts.model.VaultKeyDbModel
import app.connections.VaultRepository
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import android.util.SparseBooleanArray
import androidx.compose.ui.text.input.TextFieldValue
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/**
 * The snippets screen's state: the packages and snippets of the open package (or of the root,
 * package id -1), read again whenever the snippet or package table changes.
 */
class SnippetsScreenViewModel : ViewModel() {

    /** The rows, the package they are in, and the search text they answer (coloured where it stands in them). */
    data class ContainersState(val containers: List<SnippetsPackagesAdapter.AdapterItem>, val packageId: Long, val searchText: String = "")

    /** The rows the list shows; refilled in place, so the adapter that holds it sees each change. */
    val filteredContainers: MutableList<SnippetsPackagesAdapter.AdapterItem> = ArrayList()

    private val currentPackage = MutableStateFlow(-1L)

    val currentPackageId: Long
        get() = currentPackage.value

    private val content = DatabaseChangeNotifier.observeTables("package", "snippet")
        .onStart { emit(Unit) }
        .map { loadContent() }
        .flowOn(Dispatchers.IO)

    /** The picker's vault (the first commit's `SnippetsPickerFragment`): only its packages and snippets are listed. */
    private val targetVaultKeyId = MutableStateFlow<VaultKeyId?>(null)

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue())
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _snippetsScreenSortingMode = MutableStateFlow<TermiusSortType>(TermiusSortType.ByNameAscending)
    val snippetsScreenSortingMode: StateFlow<TermiusSortType> = _snippetsScreenSortingMode.asStateFlow()

    private val containers = combine(content, currentPackage, targetVaultKeyId, _searchQueryFieldValue, _snippetsScreenSortingMode) { (packages, snippets), packageId, vaultKeyId, query, sortType ->
        val inVault = { id: VaultKeyId? -> vaultKeyId == null || id == vaultKeyId }
        ContainersState(
            buildContainers(packages.filter { inVault(it.vaultKeyId) }, snippets.filter { inVault(it.vaultKeyId) }, packageId, query.text.trim(), sortType),
            packageId, query.text.trim()
        )
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val filteredItems: StateFlow<ContainersState> = containers
        .stateIn(viewModelScope, SharingStarted.Eagerly, ContainersState(emptyList(), -1L))

    val currentPackageName: StateFlow<String> = PackageLabelFlow(currentPackage)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    internal val vaultsPermissionsHelper = VaultKeyAccessChecker(VaultRepository.getInstance())

    /** Whether the open package's vault may be edited (the root always may). */
    val isCurrentPackageEditable: StateFlow<Boolean> = VaultPermissionFlow(currentPackage, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** The rows read, with the search they answer (active while the search field holds text). */
    data class VaultsState(val vaults: List<SnippetsPackagesAdapter.AdapterItem>, val isSearchActive: Boolean, val searchQuery: String)

    internal val vaultsFlow = VaultRepository.getInstance().observeVaults()

    private val getTeamAccessStatusUseCase =
        GetTeamAccessStatusUseCase(TeamRepository(ServiceLocator.instance.getSecureStorage()))

    /** What the list shows when it has no rows: an empty root or package, or no team vault access. */
    val emptyScreenState: StateFlow<VaultAccess> = VaultsCollectingFlow(combine(containers, _searchQueryFieldValue) { state, query -> VaultsState(state.containers, query.text.isNotBlank(), query.text.trim()) }, this)
        .map { it as VaultAccess }
        .stateIn(viewModelScope, SharingStarted.Eagerly, VaultAccess.InvisibleAccess.instance)

    internal suspend fun determineEmptyScreenState(
        items: List<SnippetsPackagesAdapter.AdapterItem>,
        checkedVaults: List<VaultKeyDbModel>,
        isSearchActive: Boolean,
        searchQuery: String,
    ): VaultAccess =
        if (items.isNotEmpty()) {
            VaultAccess.InvisibleAccess.instance
        } else if (checkedVaults.size == 1 && checkedVaults.first().isPersonalVault() &&
            hasNoTeamAccess(getTeamAccessStatusUseCase.execute())
        ) {
            VaultAccess.NoTeamVaultAccess.instance
        } else {
            VaultAccess.DefaultAccess(currentPackage.value != -1L, isCurrentPackageEditable.value, if (isSearchActive) searchQuery else "")
        }

    fun updateCurrentPackage(packageId: Long) {
        currentPackage.value = packageId
    }

    /**
     * Where a tap on a snippet goes, as the first commit's snippets screen runs it
     * (`SnippetsFragment.runSnippet`): a snippet with variables to their setup, any other to the run
     * hosts picker, each with the snippet's default hosts chosen; nothing for a snippet gone since.
     */
    fun runSnippetRoute(snippetId: Long): SnippetsNavGraphRoute? {
        val container = ServiceContainer.getInstance()
        val snippet = SnippetItem(container.getSnippetDBAdapter().getItemByLocalId(snippetId) ?: return null)
        val hosts = container.getSnippetHostDBAdapter().getItemListWhichNotDeleted()
            .filter { it.snippetId == snippetId }
            .map { it.hostId }
        return if (SnippetVariablesInteractor(TermiusStorage.getInstance()).hasVariables(snippet)) {
            SnippetsNavGraphRoute.SetupSnippetVariablesRoute(snippet.vaultKeyId, hosts, snippetId, true, SnippetSourceOrigin.SNIPPETS_SCREEN.name)
        } else {
            SnippetsNavGraphRoute.SelectRunSnippetHostsRoute(snippet.vaultKeyId, hosts, snippetId, null)
        }
    }

    private fun loadContent(): Pair<List<PackageItem>, List<SnippetItem>> {
        val container = ServiceContainer.getInstance()
        val snippets = container.getSnippetDBAdapter().getAllSnippetItems()
        // A package's count covers all its snippets.
        val counts = snippets.mapNotNull { it.packageId }.groupingBy { it }.eachCount()
        val packages = container.getSnippetPackageDBAdapter().getAllPackageItems().map { it.copy(count = counts[it.id] ?: 0) }
        return Pair(packages, snippets)
    }

    private fun buildContainers(
        packages: List<PackageItem>,
        snippets: List<SnippetItem>,
        packageId: Long,
        query: String = "",
        sortType: TermiusSortType = TermiusSortType.ByNameAscending,
    ): List<SnippetsPackagesAdapter.AdapterItem> {
        // Packages are listed only at the root; the root lists the snippets that have no package.
        // A search lists, at its level, the packages whose name and the snippets whose title or
        // script holds the query.
        val matches = { text: String? -> query.isEmpty() || text.orEmpty().contains(query, ignoreCase = true) }
        // Each is sorted by the sort type chosen (the first commit's comparators), by name at first.
        val shownPackages = if (packageId == -1L) packages.filter { matches(it.label) }.sortedWith(SnippetSortComparators.getPackageComparators().getValue(sortType)) else emptyList()
        val shownSnippets = snippets
            .filter { it.packageId == packageId || (packageId == -1L && it.packageId == null) }
            .filter { matches(it.title) || matches(it.script) }
            .sortedWith(SnippetSortComparators.getSnippetComparators().getValue(sortType))
        val items = ArrayList<SnippetsPackagesAdapter.AdapterItem>()
        // A header is added only when its section has rows.
        if (shownPackages.isNotEmpty()) {
            items.add(SnippetsPackagesAdapter.AdapterItem(TermiusApplication.G().getString(R.string.snippet_package_header)))
        }
        shownPackages.forEach { items.add(SnippetsPackagesAdapter.AdapterItem(it)) }
        if (shownSnippets.isNotEmpty()) {
            items.add(SnippetsPackagesAdapter.AdapterItem(TermiusApplication.G().getString(R.string.snippets_header)))
        }
        shownSnippets.forEach { items.add(SnippetsPackagesAdapter.AdapterItem(it)) }
        return items
    }

    // The first commit's snippets list fragment (`SnippetsFragment`, as the snippet picker
    // `SnippetsPickerFragment`) and its screen (`ComposeSnippetSelectScreen`) talk through these.

    /** What the screen asks of the fragment. */
    sealed interface ScreenEvent {
        data object AddPackage : ScreenEvent
        data object AddSnippet : ScreenEvent
        data class SearchActive(val active: Boolean) : ScreenEvent
        data object Back : ScreenEvent
        data class OptionsSelected(val id: Int) : ScreenEvent
        data object OpenSelectedSnippet : ScreenEvent
        data object RefreshSelection : ScreenEvent
        data object ExitSelection : ScreenEvent
    }

    /** What the fragment tells the model. */
    sealed interface ScreenAction {
        data class Navigate(val route: SnippetsNavGraphRoute) : ScreenAction
        data class SelectSnippet(val snippetId: Long) : ScreenAction
        data class ShowActionMode(val actionMode: ActionModeState) : ScreenAction
    }

    /** What the model hands on to the screen. */
    sealed interface FragmentAction {
        data class OpenPackage(val packageId: Long) : FragmentAction
        data class Navigate(val route: Any) : FragmentAction
        data class SelectSnippet(val snippetId: Long) : FragmentAction
        data object Other : FragmentAction
    }

    /** What the screen asks of the model. */
    sealed interface ComposeAction {
        data object AddEntityClicked : ComposeAction
        data class ActionModeClick(val id: Int) : ComposeAction
        data object CloseActionMode : ComposeAction
        data object ExitActionMode : ComposeAction
        /** Whether the list is in action mode, and the search text. */
        data class ScreenState(val isActionMode: Boolean, val mode: String) : ComposeAction
    }

    /** A snippets list state: hidden states are not shown, selection mode marks the rows. */
    data class SnippetsUiState(val isHidden: Boolean = false, val isSelectionMode: Boolean = false)

    private val _composeActions = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 16)
    val composeActions: SharedFlow<ScreenEvent> = _composeActions.asSharedFlow()

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 16)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    private val _actionMode = MutableStateFlow<ActionModeState>(ActionModeState.BaseMode.INSTANCE)
    val actionMode: StateFlow<ActionModeState> = _actionMode.asStateFlow()

    /** The adapter's selection (item ids), kept here so it outlives the fragment's view. */
    val selectedItems = SparseBooleanArray()

    /** The row the adapter marks as current. */
    val editingState: StateFlow<ActionBarBinding> = MutableStateFlow(ActionBarBinding()).asStateFlow()

    /** The id the vault change events of one move or copy share. */
    var vaultWizardId: String = ""

    private var inPanel = false
    private var snippetsPicker = false

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _showAddEntityActions = MutableStateFlow(false)
    val showAddEntityActions: StateFlow<Boolean> = _showAddEntityActions.asStateFlow()

    private val selectedItemsCount = MutableStateFlow(0)
    private val onlySnippetSelected = MutableStateFlow(false)

    /** The empty screen's state, under the picker's name. */
    val emptyScreenStateFlow: StateFlow<VaultAccess> get() = emptyScreenState

    fun setInPanel(inPanel: Boolean) {
        this.inPanel = inPanel
    }

    fun isInPanel(): Boolean = inPanel

    fun setSnippetsPicker(snippetsPicker: Boolean) {
        this.snippetsPicker = snippetsPicker
    }

    fun setTargetVaultKeyId(vaultKeyId: VaultKeyId) {
        targetVaultKeyId.value = vaultKeyId
    }

    fun setSearchActive(active: Boolean) {
        updateSearchMode(active)
    }

    fun updateSearchMode(active: Boolean) {
        _isSearchMode.value = active
    }

    fun updateSearchQuery(value: TextFieldValue) {
        _searchQueryFieldValue.value = value
    }

    fun updateSnippetsScreenSortingMode(sortType: TermiusSortType) {
        _snippetsScreenSortingMode.value = sortType
        _showSortTypeSelector.value = false
    }

    fun updateSortTypeSelectorVisibility(visible: Boolean) {
        _showSortTypeSelector.value = visible
    }

    fun updateAddEntitySelectorVisibility(visible: Boolean) {
        _showAddEntityActions.value = visible
    }

    fun updateSelectedItemsCount(count: Int) {
        selectedItemsCount.value = count
    }

    fun updateOnlySnippetSelected(onlySnippet: Boolean) {
        onlySnippetSelected.value = onlySnippet
    }

    /** The list's package differs from the model's: the screen opens it. */
    fun updatePackageNavigation(packageId: Long) {
        _fragmentActions.tryEmit(FragmentAction.OpenPackage(packageId))
    }

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            ComposeAction.AddEntityClicked -> _showAddEntityActions.value = true
            is ComposeAction.ActionModeClick -> _composeActions.tryEmit(ScreenEvent.OptionsSelected(action.id))
            ComposeAction.CloseActionMode, ComposeAction.ExitActionMode -> _composeActions.tryEmit(ScreenEvent.ExitSelection)
            // The screen keeps its action mode and search text itself: nothing is kept here.
            is ComposeAction.ScreenState -> Unit
        }
    }

    fun sendFragmentAction(action: ScreenAction) {
        when (action) {
            is ScreenAction.Navigate -> _fragmentActions.tryEmit(FragmentAction.Navigate(action.route))
            is ScreenAction.SelectSnippet -> _fragmentActions.tryEmit(FragmentAction.SelectSnippet(action.snippetId))
            is ScreenAction.ShowActionMode -> _actionMode.value = action.actionMode
        }
    }

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        /** The view model of the screen now showing, which its list fragment talks to. */
        @Volatile
        private var instance: SnippetsScreenViewModel? = null

        fun attach(viewModel: SnippetsScreenViewModel) {
            instance = viewModel
        }

        fun getInstance(): SnippetsScreenViewModel? = instance
    }

    /** One search's rows (headers, packages, snippets) with the query and whether the open package's vault may be edited. */
    data class ScreenContent(val adapterItems: List<SnippetsPackagesAdapter.AdapterItem>, val searchText: String, val packageId: Long, val editable: Boolean?)
}
