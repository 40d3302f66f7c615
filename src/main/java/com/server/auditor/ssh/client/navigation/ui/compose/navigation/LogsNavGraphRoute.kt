package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/**
 * The destinations of the Logs graph: its start is the session logs list, opened from the vaults dashboard.
 */
@Serializable
sealed interface LogsNavGraphRoute {

    @Serializable
    data object LogsRoute : LogsNavGraphRoute
}
