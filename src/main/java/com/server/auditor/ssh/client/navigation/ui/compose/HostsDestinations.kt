package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostSelection
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsListScreen
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerEditHostRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * Registers the hosts screen and its host editor in a tab's graph; back from its top level pops
 * the tab's stack.
 */
fun NavGraphBuilder.hostsDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    hostSelection: HostSelection?,
    onOpenHostEditorOneTimeSignalHandled: () -> Unit,
) {
    composable<HostsNavGraphRoute.HostsRoute> {
        HostsListScreen(
            onBack = { navController.popBackStack() },
            onAddHost = { navController.navigate(HostsNavGraphRoute.EditHostRoute(groupId = it)) },
            onEditHost = { navController.navigate(HostsNavGraphRoute.EditHostRoute(hostId = it)) },
        )
    }
    registerEditHostRoute(
        navController = navController,
        onEditingIdChanged = {},
        navigationSuiteType = NavigationSuiteType.NavigationBar,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
}
