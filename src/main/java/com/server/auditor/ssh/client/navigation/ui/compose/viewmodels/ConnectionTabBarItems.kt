package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The tab bar's content: whether the vaults tab is selected, and the connection tabs.
 */
data class ConnectionTabBarItems(
    val isVaultsTabSelected: Boolean = false,
    val items: List<ConnectionTabBarItem> = emptyList(),
)
