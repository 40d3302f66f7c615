package app.knownhosts

/** Leaves the search: the list shows every known host again. */
fun KnownHostsFragment.clearSearch() {
    setSearchActive3(false)
}
