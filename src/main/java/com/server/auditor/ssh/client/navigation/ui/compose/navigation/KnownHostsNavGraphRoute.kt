package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/**
 * The destinations of the KnownHosts graph: its start is the known hosts list, opened from the vaults dashboard.
 */
@Serializable
sealed interface KnownHostsNavGraphRoute {

    @Serializable
    data object KnownHostsRoute : KnownHostsNavGraphRoute

    /** One known host's details, opened from a row of the list. */
    @Serializable
    data class ViewKnownHostRoute(val knownHostId: Long) : KnownHostsNavGraphRoute
}
