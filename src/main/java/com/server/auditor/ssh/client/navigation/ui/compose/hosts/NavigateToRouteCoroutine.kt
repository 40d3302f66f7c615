@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/** Passes the requested route to the hosts holder. */
internal class NavigateToRouteCoroutine(private val hostsHolder: ThreePaneScaffoldNavigator<Any>, private val route: HostsNavGraphRoute) {
    /** Passes the requested route to the hosts holder. */
    suspend operator fun invoke() {
        // The route is handed over unchanged, with no discard check first.
        hostsHolder.refreshHosts(route)
    }
}
