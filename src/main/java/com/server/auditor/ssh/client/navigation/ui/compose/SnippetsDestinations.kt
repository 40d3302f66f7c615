package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.snippets2.SnippetsListScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSelectDefaultSnippetHostsRoute
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSelectRunSnippetHostsRoute
import snippets.ComposeExecuteSnippetConnectionsScreenKt
import snippets.ComposeSnippetVariableSetupScreen
import snippets.registerEditPackageRoute
import snippets.registerEditSnippetRoute
import snippets.registerSelectPackageRoute
import snippets.registerSelectSnippetRoute

/** Registers the snippets screen in a tab's graph; back from its root pops the tab's stack. */
fun NavGraphBuilder.snippetsDestinations(navController: NavHostController) {
    composable<SnippetsNavGraphRoute.SnippetsRoute> {
        SnippetsListScreen(onBack = { navController.popBackStack() }, onNavigate = { navController.navigate(it) })
    }
    ComposeExecuteSnippetConnectionsScreenKt.registerExecuteSnippetsConnectionsRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
    ) { navController.popBackStack() }
    ComposeSnippetVariableSetupScreen.registerSetupSnippetsVariablesRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
    ) { navController.popBackStack() }
    // One pane here: picking pops back to the editor, with no detail pane to close.
    registerSelectDefaultSnippetHostsRoute(navController, NavigationSuiteType.NavigationBar) {}
    // Picked hosts go on to the run screen; back with nothing earlier pops the tab's stack.
    registerSelectRunSnippetHostsRoute(navController, NavigationSuiteType.NavigationBar) { navController.popBackStack() }
    registerEditSnippetRoute(navController, NavigationSuiteType.NavigationBar) { navController.popBackStack() }
    registerSelectPackageRoute(navController, NavigationSuiteType.NavigationBar) { navController.popBackStack() }
    registerEditPackageRoute(navController, NavigationSuiteType.NavigationBar) { navController.popBackStack() }
    // The host and group editors' startup snippet picker: the picked snippet goes back to the editor.
    registerSelectSnippetRoute(navController, NavigationSuiteType.NavigationBar, {}) { navController.popBackStack() }
}
