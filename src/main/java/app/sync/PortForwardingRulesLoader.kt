/*
 * Builds the port forwarding list state from a database read, a shared vault filter, an optional
 * text search and a stored sort order. loadItems runs only the database read on the injected
 * dispatcher. The filtering, sorting and wrapping in adapter items happen afterwards on the
 * caller's context. The sort order is read again from preferences on each call.
 */
package app.sync

import app.connections.VaultRepository
import app.di.AppPreferences
import app.portforwarding.ui.PortForwardingAdapter
import app.vault.filter.VaultsFilter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.SortTypeDefaults
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PortForwardingRulesLoader(
    private val pfRulesDbAdapter: PFRulesDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultsFilter,
    private val keyValueRepository: AppPreferences,
    private val vaultsRepository: VaultRepository,
) {

    suspend fun loadItems(
        rawQuery: String,
        baseAdapterItems: List<PFRuleViewItem>
    ): PortForwardingScreenViewModel.State {
        val items = withContext(dbDispatcher) {
            // Inactive base items are dropped before the lookup, so their rules never reach the
            // adapter.
            pfRulesDbAdapter.getItemsForBaseAdapter(baseAdapterItems.filter { it.isActive }.map { it.id.toInt() })
        }

        val searchText = rawQuery.trim()
        // For the query "  Loc " the search text is "Loc" and the terms are ["Loc"]. An empty
        // query gives one empty term, which the check below never uses.
        val searchArgs = searchText.split(Regex("\\s+"))
        var rules = filterEntityHelper.filterPortForwardingRules(vaultsRepository.getSharedVaults(), items)

        if (searchText.isNotEmpty()) {
            // A rule matches when its label or its type starts with every search term
            rules = rules.filter { ruleViewItem ->
                val labelMatches =
                    searchArgs.all { (ruleViewItem.label ?: "").startsWith(it, true) }
                // Case is ignored and a null label or type counts as empty, so "loc" matches the
                // label "Local db".
                val typeMatches =
                    searchArgs.all { (ruleViewItem.ruleType ?: "").startsWith(it, true) }
                labelMatches || typeMatches
            }
        }

        // A mutable copy is needed because sortWith sorts in place.
        val sortedRules = ArrayList<PFRuleViewItem>()
        sortedRules.addAll(rules)
        val sortTypeName = keyValueRepository.getString(
            "termius_port_forwarding_sort_type",
            SortTypeDefaults.DEFAULT_SORT_TYPE.name
        )
        // A stored name that matches no entry falls back to ascending name order.
        val sortedType = TermiusSortType.entries.firstOrNull { it.name == sortTypeName }
            ?: TermiusSortType.ByNameAscending
        // If no comparator is mapped for the type, the rules keep their filtered order.
        PORT_FORWARDING_LIST_COMPARATORS[sortedType]?.let {
            sortedRules.sortWith(it)
        }

        val adapterItems =
            sortedRules.map { item -> PortForwardingAdapter.PortForwardingItem(item) }
        return PortForwardingScreenViewModel.State(adapterItems, searchText)
    }

    companion object {
        private val PORT_FORWARDING_LIST_COMPARATORS =
            mapOf<TermiusSortType, Comparator<PFRuleViewItem>>(
                TermiusSortType.ByNameAscending to compareBy<PFRuleViewItem, String>(String.CASE_INSENSITIVE_ORDER) {
                    // Null and empty labels both compare as "", so unlabeled rules come first when
                    // ascending and last when descending.
                    if (it.label.isNullOrEmpty()) "" else it.label
                },
                TermiusSortType.ByNameDescending to compareByDescending<PFRuleViewItem, String>(String.CASE_INSENSITIVE_ORDER) {
                    if (it.label.isNullOrEmpty()) "" else it.label
                },
                TermiusSortType.ByDateAscending to compareBy { it.id },
                TermiusSortType.ByDateDescending to compareByDescending { it.id },
            )
    }
}
