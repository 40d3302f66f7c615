package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import keychain.KeychainListScreen

/** Registers the keychain screen in a tab's graph; back from it pops the tab's stack. */
fun NavGraphBuilder.keychainDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    composable<KeychainNavGraphRoute.KeychainRoute> {
        KeychainListScreen(onBack = { navController.popBackStack() })
    }
}
