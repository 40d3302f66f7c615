package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/** The tabs the connections tab bar draws (port forwarding sessions have none). */
class ConnectionTabList(val tabs: List<ConnectionStyle>) {
    val items: List<ConnectionStyle> get() = tabs
}
