package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/** The lists' sort orders, under the name the sort settings were stored with. */
typealias SortType = TermiusSortType

/** The order a list shows until one is picked: by name, A to Z. */
object SortTypeDefaults {
    @JvmField
    val DEFAULT_SORT_TYPE: TermiusSortType = TermiusSortType.ByNameAscending
}

typealias SortTypeConstants = SortTypeDefaults
