package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/**
 * The destinations of the Settings graph: its start is the settings screen, opened from the
 * vaults dashboard's top bar.
 */
@Serializable
sealed interface SettingsNavGraphRoute {

    @Serializable
    data object SettingsRoute : SettingsNavGraphRoute
}
