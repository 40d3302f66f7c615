package com.server.auditor.ssh.client.utils.sort

import com.server.auditor.ssh.client.R

/**
 * The orders a list can be sorted in, with the icon and title its sort menu shows.
 */
enum class TermiusSortType(val iconId: Int, val textId: Int) {
    ByNameAscending(R.drawable.ic_sort_name_ascending, R.string.sort_by_name_ascending),
    ByNameDescending(R.drawable.ic_sort_name_descending, R.string.sort_by_name_descending),
    ByDateAscending(R.drawable.ic_sort_date_ascending, R.string.sort_by_date_ascending),
    ByDateDescending(R.drawable.ic_sort_date_descending, R.string.sort_by_date_descending)
}
