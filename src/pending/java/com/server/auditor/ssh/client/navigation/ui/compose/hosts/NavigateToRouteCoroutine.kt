package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import f1.h_2

/** Passes the requested route to the hosts holder. */
internal class NavigateToRouteCoroutine(private val hostsHolder: h_2, private val route: HostsNavGraphRoute) {
    /** Passes the requested route to the hosts holder. */
    suspend operator fun invoke() {
        // The route is handed over unchanged, with no discard check first.
        HostsCoroutineUtils.refreshHosts(hostsHolder, route)
    }
}
