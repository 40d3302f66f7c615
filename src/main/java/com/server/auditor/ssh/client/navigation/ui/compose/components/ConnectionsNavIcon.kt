package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabList
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.termius.libtermius.wrappers.SessionManager

/**
 * The home's connections tab icon: the open sessions' icons (one to three, or two and their count),
 * the plain connections icon while none is open. Port forwarding sessions are no tabs, so they show
 * none, as in the connections tab bar.
 */
@Composable
fun ConnectionsNavIcon() {
    val tabBarItems by SessionManager.getInstance().terminalSessionHelper.connectionTabBarItems.collectAsState()
    val tabs = remember(tabBarItems.items) {
        ConnectionTabList(tabBarItems.items.filterNot { it.sessionId is TypedSessionId.PortForwarding })
    }
    NavConnectionsDynamicIconsKt.NavConnectionsDynamicIcons(tabs, currentComposer, 0)
}
