/*
 * Stores the snippets list sort order and exposes it as a flow, and holds the name and date
 * comparators for package and snippet lists. observeSortType wraps the preference stream in a
 * hand-written Flow, and its collector maps each emitted name to an enum entry before passing it
 * downstream. Reads go through the preference store, while saveSortType writes the same key
 * through the plain SharedPreferences object. Date orders in both maps compare item ids.
 */
package app.sync

import android.content.SharedPreferences
import app.di.ServiceLocator
import app.utils.PreferenceStore
import androidx.lifecycle.asFlow
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.SortTypeDefaults
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortPreferences(
    private val liveSharedPreferences: PreferenceStore = ServiceLocator.instance.secureStorage,
    private val sharedPreferences: SharedPreferences =
        TermiusStorage.getInstance().insensitiveKeyValueRepository,
) {

    fun observeSortType(): Flow<TermiusSortType> {
        val sortTypeName = liveSharedPreferences.stringPreference(
            "termius_snippets_list_sort_type",
            SortTypeDefaults.DEFAULT_SORT_TYPE.name
        ).asFlow()
        return SortTypeFlow(sortTypeName)
    }

    fun saveSortType(sortType: TermiusSortType) {
        val editor = sharedPreferences.edit()
        editor.putString("termius_snippets_list_sort_type", sortType.name)
        // apply commits the change asynchronously and reports no failure to the caller.
        editor.apply()
    }

    private class SortTypeFlow(private val upstream: Flow<String>) : Flow<TermiusSortType> {

        override suspend fun collect(collector: FlowCollector<TermiusSortType>) {
            upstream.collect(
                SortTypeFlowMapperCollector(collector)
            )
        }

        private class SortTypeFlowMapperCollector(private val downstream: FlowCollector<TermiusSortType>) : FlowCollector<String> {

            /**
             * Names with no matching entry are skipped rather than replaced by a default, so a bad
             * stored value makes the flow emit nothing for that update.
             */
            override suspend fun emit(value: String) {
                val sortType = TermiusSortType.entries.firstOrNull { it.name == value }
                if (sortType != null) {
                    downstream.emit(sortType)
                }
            }

        }

    }

    companion object {
        /**
         * Java callers reach this map through the getter name set here.
         */
        @get:JvmName("getPackageComparators")
        val PACKAGE_COMPARATORS: Map<TermiusSortType, Comparator<PackageItem>> = mapOf(
            TermiusSortType.ByNameAscending to compareBy<PackageItem, String>(String.CASE_INSENSITIVE_ORDER) { it.label ?: "" },
            TermiusSortType.ByNameDescending to compareByDescending<PackageItem, String>(String.CASE_INSENSITIVE_ORDER) { it.label ?: "" },
            TermiusSortType.ByDateAscending to compareBy { it.id },
            TermiusSortType.ByDateDescending to compareByDescending { it.id },
        )
        @get:JvmName("getSnippetComparators")
        val SNIPPET_COMPARATORS: Map<TermiusSortType, Comparator<SnippetItem>> = mapOf(
            TermiusSortType.ByNameAscending to compareBy<SnippetItem, String>(String.CASE_INSENSITIVE_ORDER) {
                // A snippet without a title sorts by its script, and one with neither sorts as "".
                // For example, a null title with the script "ls -la" files under "ls -la".
                if (it.title.isNullOrEmpty()) it.script ?: "" else it.title
            },

            TermiusSortType.ByNameDescending to compareByDescending<SnippetItem, String>(String.CASE_INSENSITIVE_ORDER) {
                if (it.title.isNullOrEmpty()) it.script ?: "" else it.title
            },

            TermiusSortType.ByDateAscending to compareBy { it.id },

            TermiusSortType.ByDateDescending to compareByDescending { it.id },
        )
    }

}
