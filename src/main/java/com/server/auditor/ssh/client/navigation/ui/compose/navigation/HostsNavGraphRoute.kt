package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/**
 * The destinations of the hosts graph: the hosts and groups list, drilled down by group.
 */
@Serializable
sealed interface HostsNavGraphRoute {

    @Serializable
    data object HostsRoute : HostsNavGraphRoute
}
