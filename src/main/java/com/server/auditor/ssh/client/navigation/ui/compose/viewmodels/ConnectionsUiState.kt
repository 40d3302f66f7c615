package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The connection tabs as a list of tab bar items.
 */
data class ConnectionsUiState(
    val connections: List<ConnectionTabBarItem>,
)
