package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.foundation.layout.f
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
        // True only when the injected navigationSuiteType equals the companion c() value; the
        // sizeClass argument is not consulted.
        val matchesNavigationSuiteType = navigationSuiteType == NavigationSuiteType.Companion.c()

        ComposeDefaultSnippetHostsSelectScreen(
            sizeModifier = Modifier.f(),
            matchesNavigationSuiteType = matchesNavigationSuiteType,
            initialSnippetHostsListIds = route.initialSnippetHostsListIds,
            targetVaultKeyId = targetVaultKeyId,
            onBackClick = {
                goBack(navController, onBack)
            },
            onHostsSelected = { selectedHosts ->
                saveSelectedHostsAndGoBack(navController, onBack, selectedHosts)
            }
        )
    }

    /**
     * Pops this screen when there is a back stack entry to return to, otherwise hands control to
     * onBack.
     */
    private fun goBack(navController: NavController, onBack: () -> Unit) {
        if (navController.A() != null) {
            navController.S()
        } else {
            onBack()
        }
    }

    private fun saveSelectedHostsAndGoBack(
        navController: NavController,
        onBack: () -> Unit,
        selectedHosts: List<Long>
    ) {
        // The ids must be written before popping so the receiving entry finds them under this key;
        // nothing is stored when there is no such entry.
        navController.A()?.savedStateHandle?.set(
            "selected_default_hosts_ids",
            selectedHosts
        )

        // Same fallback as goBack: without that entry the ids are not delivered and onBack runs
        // instead.
        if (navController.A() != null) {
            navController.S()
        } else {
            onBack()
        }
    }
}
