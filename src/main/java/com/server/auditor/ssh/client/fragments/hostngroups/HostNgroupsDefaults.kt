/*
 * HostGroupSorter uses this order when no stored name matches a sort type.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/** The hosts lists' defaults. */
object HostNgroupsDefaults {
    @JvmField
    val DEFAULT_SORT_TYPE = TermiusSortType.ByNameAscending
}
