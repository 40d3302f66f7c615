package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.MutableState

/** Passes the route currently held in the state to the hosts holder. */
internal class NavigateToRouteFromStateCoroutine(private val hostsHolder: f1.h_2, private val state: MutableState<*>) {
    /** Passes the route currently held in the state to the hosts holder. */
    suspend operator fun invoke() {
        // The state is read when this runs, not when the coroutine was created, so a later write
        // to it is the one that gets used.
        HostsCoroutineUtils.refreshHosts(hostsHolder, getStateValue(state))
    }
}
