package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.bonjour.presentation.DiscoverLocalDevicesScreenKt
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * The local devices search the host editor's search button opens (its NsdSearchRoute): a picked
 * device goes back to the editor as "selected_nsd_result", which fills its alias, address and
 * port; closing the dialog goes back.
 */
fun NavGraphBuilder.registerNsdSearchRoute(navController: NavController) {
    composable<HostsNavGraphRoute.NsdSearchRoute> {
        DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesScreen(
            { result: Any? ->
                navController.previousBackStackEntry?.savedStateHandle?.set("selected_nsd_result", result)
                navController.popBackStack()
                Unit
            },
            {
                navController.popBackStack()
                Unit
            },
            null,
            currentComposer,
            0,
            4,
        )
    }
}
