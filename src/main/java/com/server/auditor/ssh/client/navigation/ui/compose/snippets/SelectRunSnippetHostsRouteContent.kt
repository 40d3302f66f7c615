/*
 * Shows the run-snippet host picker for a navigation route and moves on to snippet execution.
 * invoke reads the snippet id, script, initial host ids and vault key id from the route and hands
 * them to ComposeRunSnippetHostsSelectScreen. isTablet is true only for a NavigationRail suite
 * type. Going back pops the stack when a previous entry exists and calls onBack otherwise.
 * Choosing hosts navigates forward to ExecuteSnippetConnectionsRoute and removes the picker from
 * the back stack.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute

class SelectRunSnippetHostsRouteContent(
    private val route: SnippetsNavGraphRoute.SelectRunSnippetHostsRoute,
    private val navigationSuiteType: NavigationSuiteType,
    private val navController: NavController,
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke(s: NavigationSuiteType) {
        val targetVaultKeyId = route.targetVaultKeyId
        val modifier = Modifier.fillMaxSize()
        val initialSnippetHostsListIds = route.initialSnippetHostsListIds
        val matchesNavigationSuiteType = navigationSuiteType == NavigationSuiteType.NavigationRail
        val snippetId = route.runSnippetId
        val script = route.script

        // In onNavigateToExecute, snippetId and script are the lambda's own parameters, supplied
        // by the screen, and they shadow the locals read from the route.
        return ComposeRunSnippetHostsSelectScreen(
            modifier = modifier,
            initialSnippetHostsListIds = initialSnippetHostsListIds,
            targetVaultKeyId = targetVaultKeyId,
            targetId = snippetId,
            session = script,
            isTablet = matchesNavigationSuiteType,
            onBack = { goBack(navController, onBack) },
            onNavigateToExecute = {
                hostsIds, snippetId, script, isAddNewLine ->
                navigateToExecuteConnections(navController, hostsIds, snippetId, script, isAddNewLine)
            }
        )
    }

    private fun goBack(navController: NavController, onBack: () -> Unit) {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            return
        }
        return onBack()
    }

    private fun navigateToExecuteConnections(
        navController: NavController,
        hostsIds: List<Long>,
        snippetId: Long,
        script: String?,
        isAddNewLine: Boolean
    ) {
        navController.navigate(
            SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute(
                hostsListIds = hostsIds,
                snippetId = snippetId,
                script = script,
                closeSessionAfterRunning = isAddNewLine
            )
        ) {
            // popUpTo with inclusive removes the current destination, so going back from execution
            // skips the picker; with no current destination the elvis returns from the builder and
            // navigation happens without popping.
            popUpTo(navController.currentDestination?.id ?: return@navigate) {
                inclusive = true
            }
        }
    }
}
