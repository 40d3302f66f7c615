@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.MutableState

/** Passes the route currently held in the state to the hosts holder. */
internal class NavigateToRouteFromStateCoroutine(private val hostsHolder: androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator<Any>, private val state: MutableState<*>) {
    /** Passes the route currently held in the state to the hosts holder. */
    suspend operator fun invoke() {
        // The state is read when this runs, not when the coroutine was created, so a later write
        // to it is the one that gets used.
        hostsHolder.refreshHosts(getStateValue(state))
    }
}
