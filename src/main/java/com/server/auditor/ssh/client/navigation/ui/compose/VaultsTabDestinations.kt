package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerEditHostRoute

/** Registers the host editor (new and saved hosts) in a tab's graph; leaving it pops the tab's stack. */
fun NavGraphBuilder.hostEditorDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    registerEditHostRoute(
        navController = navController,
        onEditingIdChanged = {},
        navigationSuiteType = NavigationSuiteType.NavigationBar,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
}

/** The group editor's routes: none are registered while its base editor waits in src/pending. */
fun NavGraphBuilder.groupEditorDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
}

/**
 * The vault's other lists that the dashboard opens (port forwarding rules, snippets), registered
 * beside the hosts in the vaults tab.
 */
fun NavGraphBuilder.connectionDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    portForwardingDestinations(navController)
    snippetsDestinations(navController)
}

/** The settings' routes: none are registered while the settings screen waits in src/pending. */
fun NavGraphBuilder.settingsDestinations(navController: NavHostController, isInPanel: Boolean) {
}
