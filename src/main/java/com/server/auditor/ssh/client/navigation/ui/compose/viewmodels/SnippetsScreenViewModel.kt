package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.snippets2.SnippetsPackagesAdapter
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.DatabaseChangeNotifier
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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

/**
 * The snippets screen's state: the packages and snippets of the open package (or of the root,
 * package id -1), read again whenever the snippet or package table changes.
 */
class SnippetsScreenViewModel : ViewModel() {

    data class ContainersState(val containers: List<SnippetsPackagesAdapter.AdapterItem>, val packageId: Long)

    /** The rows the list shows; refilled in place, so the adapter that holds it sees each change. */
    val filteredContainers: MutableList<SnippetsPackagesAdapter.AdapterItem> = ArrayList()

    private val currentPackage = MutableStateFlow(-1L)

    val currentPackageId: Long
        get() = currentPackage.value

    private val content = DatabaseChangeNotifier.observeTables("package", "snippet")
        .onStart { emit(Unit) }
        .map { loadContent() }
        .flowOn(Dispatchers.IO)

    private val containers = combine(content, currentPackage) { (packages, snippets), packageId ->
        ContainersState(buildContainers(packages, snippets, packageId), packageId)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val filteredItems: StateFlow<ContainersState> = containers
        .stateIn(viewModelScope, SharingStarted.Eagerly, ContainersState(emptyList(), -1L))

    val currentPackageName: StateFlow<String> = PackageLabelFlow(currentPackage)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    internal val vaultsPermissionsHelper = VaultKeyAccessChecker(VaultRepository.getInstance())

    /** Whether the open package's vault may be edited (the root always may). */
    val isCurrentPackageEditable: StateFlow<Boolean> = VaultPermissionFlow(currentPackage, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** The rows read, with the search they answer (this screen has none, so it is never active). */
    data class VaultsState(val vaults: List<SnippetsPackagesAdapter.AdapterItem>, val isSearchActive: Boolean, val searchQuery: String)

    internal val vaultsFlow = VaultRepository.getInstance().observeVaults()

    private val getTeamAccessStatusUseCase =
        GetTeamAccessStatusUseCase(TeamRepository(ServiceLocator.instance.getSecureStorage()))

    /** What the list shows when it has no rows: an empty root or package, or no team vault access. */
    val emptyScreenState: StateFlow<VaultAccess> = VaultsCollectingFlow(containers.map { VaultsState(it.containers, false, "") }, this)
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

    private fun buildContainers(packages: List<PackageItem>, snippets: List<SnippetItem>, packageId: Long): List<SnippetsPackagesAdapter.AdapterItem> {
        // Packages are listed only at the root; the root lists the snippets that have no package.
        val shownPackages = if (packageId == -1L) packages.sortedBy { it.label.lowercase() } else emptyList()
        val shownSnippets = snippets
            .filter { it.packageId == packageId || (packageId == -1L && it.packageId == null) }
            .sortedBy { it.title.orEmpty().lowercase() }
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

    /** One search's rows (headers, packages, snippets) with the query and whether the open package's vault may be edited. */
    data class ScreenContent(val adapterItems: List<SnippetsPackagesAdapter.AdapterItem>, val searchText: String, val packageId: Long, val editable: Boolean?)
}
