package app.sync

import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/**
 * The snippet and package orders of each sort type, as the snippets list and the terminal's
 * snippets panel sort them (the comparators SortPreferences holds).
 */
object SnippetSortComparators {

    fun getSnippetComparators(): Map<TermiusSortType, Comparator<SnippetItem>> = SortPreferences.SNIPPET_COMPARATORS

    fun getPackageComparators(): Map<TermiusSortType, Comparator<PackageItem>> = SortPreferences.PACKAGE_COMPARATORS
}
