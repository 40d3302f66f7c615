package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import com.server.auditor.ssh.client.R
import kotlinx.serialization.Serializable

/**
 * The two destinations of the home screen's navigation bar or rail: the vaults (hosts, keychain,
 * snippets) and the open connections. Each is a navigation route and carries the icon and title
 * its bar item shows.
 */
@Serializable
sealed class HomeScreenBottomNavItem {
    abstract val iconResId: Int
    abstract val titleResId: Int

    @Serializable
    data object Vaults : HomeScreenBottomNavItem() {
        override val iconResId: Int get() = R.drawable.ic_nav_vaults
        override val titleResId: Int get() = R.string.home_nav_vaults
    }

    @Serializable
    data object Connections : HomeScreenBottomNavItem() {
        override val iconResId: Int get() = R.drawable.ic_nav_connections
        override val titleResId: Int get() = R.string.home_nav_connections
    }
}
