package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * A detail pane's navigation graph, started at [contentKey] (the route the pane opened; nothing
 * while it is null); a new key starts the graph again from it.
 */
@Composable
fun navHostContent(contentKey: Any?, builder: NavGraphBuilder.(navController: NavHostController) -> Unit) {
    TerminalDynamicStartDestinationNavHost(contentKey, builder = builder)
}
