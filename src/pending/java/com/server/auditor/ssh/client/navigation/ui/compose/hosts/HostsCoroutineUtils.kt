package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import d1.s_2
import f1.c_2
import f1.h_2

/**
 * Clears the conflict tag before issuing the hosts request, so the fetch runs with no stale
 * conflict state.
 */
suspend fun h_2.refreshHosts(searchQuery: Any?) {
    val conflictTag = c_2.b.a()

    if (d(conflictTag)) {
        h(conflictTag)
    }

    val getHostsRequest = s_2.a.a()
    f(getHostsRequest, searchQuery)
}
