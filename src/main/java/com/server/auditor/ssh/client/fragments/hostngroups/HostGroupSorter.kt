package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/**
 * Sorts a hosts list's groups and hosts in a sort type's order, or in the one stored under a
 * list's sort key (the sort menu stores the type's name there): by title (a host's header text),
 * or by id for the date.
 */
object HostGroupSorter {

    /** The sort type stored under the list's [sortKey] (the default when none is stored). */
    fun sortType(sortKey: String): TermiusSortType {
        val name = TermiusStorage.getInstance().appPreferences
            .getString(sortKey, HostNgroupsDefaults.DEFAULT_SORT_TYPE.name)
        return TermiusSortType.entries.firstOrNull { it.name == name } ?: HostNgroupsDefaults.DEFAULT_SORT_TYPE
    }

    fun groupComparator(sortType: TermiusSortType): Comparator<GroupDBModel> = when (sortType) {
        TermiusSortType.ByNameAscending -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.title.orEmpty() }
        TermiusSortType.ByNameDescending -> compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.title.orEmpty() }
        TermiusSortType.ByDateAscending -> compareBy { it.idInDatabase }
        TermiusSortType.ByDateDescending -> compareByDescending { it.idInDatabase }
    }

    fun hostComparator(sortType: TermiusSortType): Comparator<Host> = when (sortType) {
        TermiusSortType.ByNameAscending -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.headerText.orEmpty() }
        TermiusSortType.ByNameDescending -> compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.headerText.orEmpty() }
        TermiusSortType.ByDateAscending -> compareBy { it.id }
        TermiusSortType.ByDateDescending -> compareByDescending { it.id }
    }

    @JvmStatic
    fun sortGroups(groups: MutableList<GroupDBModel>, sortKey: String) {
        groups.sortWith(groupComparator(sortType(sortKey)))
    }

    @JvmStatic
    fun sortHosts(hosts: MutableList<Host>, sortKey: String) {
        hosts.sortWith(hostComparator(sortType(sortKey)))
    }
}
