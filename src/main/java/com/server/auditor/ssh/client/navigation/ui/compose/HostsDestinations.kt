package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.di.ServiceContainer
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostSelection
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsListScreen
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * Registers the hosts screen in a tab's graph (the editor is hostEditorDestinations'); back from its top level pops
 * the tab's stack.
 */
fun NavGraphBuilder.hostsDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    hostSelection: HostSelection?,
    onOpenHostEditorOneTimeSignalHandled: () -> Unit,
) {
    composable<HostsNavGraphRoute.HostsRoute> { entry ->
        // A device picked in the local network search the empty list opens starts a new host with it.
        val nsdSearchResult = entry.consumeSavedState<NsdSearchResult>("selected_nsd_result")
        LaunchedEffect(nsdSearchResult) {
            nsdSearchResult?.let { navController.navigate(HostsNavGraphRoute.EditHostRoute(nsdSearchResult = it)) }
        }
        HostsListScreen(
            onBack = { navController.popBackStack() },
            onEditHost = {
                // A local terminal host opens the local host editor.
                val host = ServiceContainer.getInstance().hostDBAdapter.getItemByLocalId(it)
                navController.navigate(
                    if (host?.hasLocalConfig() == true) HostsNavGraphRoute.EditLocalHostRoute(id = it)
                    else HostsNavGraphRoute.EditHostRoute(hostId = it),
                )
            },
            onEditGroup = { navController.navigate(HostsNavGraphRoute.EditGroupRoute(groupId = it)) },
            onNavigate = { navController.navigate(it) },
        )
    }
}
