package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/** What the hosts screen's list asks of its detail pane. */
sealed interface HostsScreenAction {
    /** Open [target] in the detail pane. */
    class NavigateToRoute(private val target: Any) : HostsScreenAction {
        fun route(): Any = target
    }
}
