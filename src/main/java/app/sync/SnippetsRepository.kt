/*
 * Loads snippet packages and snippets from the database, reloads each list when its table changes,
 * and turns a snapshot of both into the rows the snippets screen shows. observeContent merges the
 * two table streams and sets each package's count to the number of snippets that point at it.
 * search takes that pair and filters it by package, search words and vault. It then sorts the
 * result and lays it out as header rows followed by items. Both loads run on the injected database
 * dispatcher.
 */
package app.sync

import app.connections.VaultRepository
import app.snippets2.SnippetsPackagesAdapter.AdapterItem
import app.vault.filter.VaultsFilter
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.DatabaseChangeNotifier
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.SortTypeDefaults as SortTypeConstants
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

class SnippetsRepository(
    private val snippetDBAdapter: SnippetDBAdapter,
    private val snippetPackageDBAdapter: SnippetPackageDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultsFilter,
    private val vaultsPermissionsHelper: VaultKeyAccessChecker = VaultKeyAccessChecker(VaultRepository.getInstance()),
    private val vaultsRepository: VaultRepository
) {

    /**
     * Notifications from the package table are debounced by 150 ms, so a burst of writes causes
     * one reload. mapLatest cancels a reload that is still running when a newer change arrives.
     */
    private val packageChanges = DatabaseChangeNotifier
        .observeTables("package")
        .debounce(DEBOUNCE_MILLIS)
        .onStart {
            // Emits once at subscription, so the current packages load without waiting for a
            // database change.
            emit(Unit)
        }
        .mapLatest { loadAllPackages() }

    /**
     * Same pipeline as packageChanges, applied to the snippet table.
     */
    private val snippetChanges = DatabaseChangeNotifier
        .observeTables("snippet")
        .debounce(DEBOUNCE_MILLIS)
        .onStart {
            emit(Unit)
        }
        .mapLatest { loadAllSnippets() }

    fun observeContent(): Flow<Pair<List<PackageItem>, List<SnippetItem>>> {
        // combine emits nothing until both streams have produced a list. After that, each new list
        // from either side is paired with the latest list from the other.
        return combine(
            packageChanges,
            snippetChanges
        ) { packages, snippets -> Pair(packages, snippets) }
            .mapLatest {

                // Counts snippets per package and skips snippets without one. For example, package
                // ids 3, 3, 7 and null give {3=2, 7=1}.
                val snippetsByPackage = it
                    .second
                    .filter { snippetItem -> snippetItem.packageId != null }
                    .groupingBy { snippetItem -> snippetItem.packageId }
                    .eachCount()

                // A package that no snippet points at gets count 0.
                val packages = it
                    .first
                    .map { item ->
                        item.copy(count = snippetsByPackage[item.id] ?: 0)
                    }

                Pair(packages, it.second)
            }
    }

    suspend fun loadAllPackages(): List<PackageItem> = withContext(dbDispatcher) {
        return@withContext snippetPackageDBAdapter.getAllPackageItems()
    }

    suspend fun loadAllSnippets(): List<SnippetItem> = withContext(dbDispatcher) {
        return@withContext snippetDBAdapter.getAllSnippetItems()
    }

    /**
     * A packageId of -1 is the top level: it shows snippets with no package plus the package list.
     * Any other id shows only that package's snippets and no packages.
     */
    suspend fun search(
        content: Pair<List<PackageItem>, List<SnippetItem>>,
        packageId: Long,
        searchText: String,
        sortType: TermiusSortType,
        filterByVault: Boolean,
        vaultKeyId: VaultKeyId?
    ): SnippetsScreenViewModel.ScreenContent {

        val vaultsSnapshot = content.component1()
        val keychainSnapshot = content.component2()
        // The vault counts as shared only when a key id is given and VaultKeyUtils reports it as
        // shared.
        val sharedVault = vaultKeyId != null && VaultKeyUtils.isSharedVault(vaultKeyId)
        val targetSearchText = searchText.trim()
        // Runs of whitespace separate the search words, so "git   push" gives ["git", "push"].
        val splitText = Regex("\\s+").split(targetSearchText)
        val sharedVaults = vaultsRepository.getSharedVaults()
        val vaultCompatibleSnippetItems = filterEntityHelper.filterSnippets(
            sharedVaults,
            keychainSnapshot
        )
        val snippetItems = ArrayList<SnippetItem>()
        val filteredSnippetsByPackage = vaultCompatibleSnippetItems.filter { snippet ->
            val snippetPackageId = snippet.packageId
            // With -1L, only snippets outside every package are kept.
            snippetPackageId == packageId || (packageId == -1L && snippetPackageId == null)
        }
        val filteredSnippetsByName = filteredSnippetsByPackage.filter { snippet ->
            when {
                // Every word must appear, ignoring case, either all in the title or all in the
                // script. "git push" matches the title "Git push", but not a title "git" with the
                // script "push".
                targetSearchText.isEmpty() -> true
                else -> splitText.all { snippet.title.orEmpty().contains(it, true) } ||
                        splitText.all {
                            snippet.script.orEmpty().contains(it, true)
                        }
            }
        }
        val finalSnippets = filteredSnippetsByName.filter {
            // When filtering by vault, an item is kept if it belongs to the selected vault or if
            // VaultsFilter.isAccessible accepts its key for this shared-vault state.
            if (filterByVault) {
                vaultKeyId == it.vaultKeyId ||
                        VaultsFilter.isAccessible(it.vaultKeyId, sharedVault)
            } else {
                true
            }
        }
        snippetItems.addAll(finalSnippets)
        // A sort type with no comparator keeps the filtered order.
        SnippetSortComparators.getSnippetComparators()[sortType]?.let {
            snippetItems.sortWith(it)
        }

        val vaultCompatiblePackageItems = filterEntityHelper.filterPackages(
            sharedVaults,
            vaultsSnapshot
        )

        val packageItems = ArrayList<PackageItem>()
        // Packages are listed only at the top level.
        if (packageId == -1L) {
            val filteredPackagesByText = vaultCompatiblePackageItems.filter { pkg ->
                when {
                    targetSearchText.isEmpty() -> true
                    else -> splitText.all { pkg.label.contains(it, true) }
                }
            }
            val filteredPackagesByVault = filteredPackagesByText.filter { pkg ->
                if (filterByVault) {
                    vaultKeyId == pkg.vaultKeyId || VaultsFilter.isAccessible(
                        pkg.vaultKeyId,
                        sharedVault
                    )
                } else {
                    true
                }
            }
            packageItems.addAll(filteredPackagesByVault)
            SnippetSortComparators.getPackageComparators()[sortType]?.let {
                packageItems.sortWith(it)
            }
        }

        val adapterItems = ArrayList<AdapterItem>()

        // Each header is added only when its section has items, and the package section comes
        // before the snippet section.
        if (packageItems.isNotEmpty()) {
            adapterItems.add(
                AdapterItem(SNIPPET_PACKAGE_HEADER)
            )
        }

        adapterItems.addAll(packageItems.map { AdapterItem(it) })

        if (snippetItems.isNotEmpty()) {
            adapterItems.add(
                AdapterItem(SNIPPETS_HEADER)
            )
        }

        adapterItems.addAll(snippetItems.map { AdapterItem(it) })

        return SnippetsScreenViewModel.ScreenContent(
            adapterItems = adapterItems,
            searchText = targetSearchText,
            packageId = packageId,
            editable = vaultsSnapshot.firstOrNull { it.id == packageId }
                ?.let {
                    vaultsPermissionsHelper.checkVaultAccess(
                        vaultKeyId = it.vaultKeyId
                    )
                }
        )
    }

    companion object {

        private val DEBOUNCE_MILLIS = 150.milliseconds
        /**
         * Header strings are read from the application once, when the companion object is first
         * used.
         */
        private val SNIPPETS_HEADER = TermiusApplication.G().getString(R.string.snippets_header)
        private val SNIPPET_PACKAGE_HEADER = TermiusApplication
            .G()
            .getString(R.string.snippet_package_header)

        /**
         * Reads the shared default on each access.
         */
        val defaultSortType: TermiusSortType
            get() = SortTypeConstants.DEFAULT_SORT_TYPE
    }
}
