package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/**
 * The destinations of the PortForwarding graph: its start is the port forwarding rules list, opened from the vaults dashboard.
 */
@Serializable
sealed interface PortForwardingNavGraphRoute {

    @Serializable
    data object PortForwardingRoute : PortForwardingNavGraphRoute
}
