/*
 * Shows the default-snippet host picker for a navigation route and handles its two exits. invoke
 * passes the route's initial host ids and vault key id to ComposeDefaultSnippetHostsSelectScreen.
 * isTablet is true only when the stored navigation suite type is NavigationRail. Both exits pop
 * the back stack when there is a previous entry and call onBack otherwise. Selecting hosts first
 * stores the chosen ids for the previous screen.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute

class SelectDefaultSnippetHostsRouteContent(
    private val route: SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute,
    private val navigationSuiteType: NavigationSuiteType,
    private val navController: NavController,
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke(sizeClass: NavigationSuiteType) {
        val targetVaultKeyId = route.targetVaultKeyId
        val matchesNavigationSuiteType = navigationSuiteType == NavigationSuiteType.NavigationRail

        ComposeDefaultSnippetHostsSelectScreen(
            modifier = Modifier.fillMaxSize(),
            isTablet = matchesNavigationSuiteType,
            initialSnippetHostsListIds = route.initialSnippetHostsListIds,
            targetVaultKeyId = targetVaultKeyId,
            onBack = {
                goBack(navController, onBack)
            },
            onSelectedDefaultSnippetHosts = { selectedHosts ->
                saveSelectedHostsAndGoBack(navController, onBack, selectedHosts)
            }
        )
    }

    private fun goBack(navController: NavController, onBack: () -> Unit) {
        // Popping needs an entry below this one; at the root, the onBack supplied by the caller
        // handles leaving instead.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            onBack()
        }
    }

    private fun saveSelectedHostsAndGoBack(
        navController: NavController,
        onBack: () -> Unit,
        selectedHosts: List<Long>
    ) {
        // The ids are written under "selected_default_hosts_ids" on the previous entry before
        // popping, so the screen returned to can read them from its SavedStateHandle; with no
        // previous entry nothing is written.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "selected_default_hosts_ids",
            selectedHosts
        )

        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            onBack()
        }
    }
}
