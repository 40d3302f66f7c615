package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import keychain.KeychainListScreen
import keychain2.ComposeSshKeyGeneratorScreenKt

/** Registers the keychain screens in a tab's graph; back from the list pops the tab's stack. */
fun NavGraphBuilder.keychainDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    composable<KeychainNavGraphRoute.KeychainRoute> {
        KeychainListScreen(
            onBack = { navController.popBackStack() },
            onGenerateKey = {
                navController.navigate(KeychainNavGraphRoute.GenerateSshKeyRoute("", VaultKeyId.default, false))
            },
        )
    }
    ComposeSshKeyGeneratorScreenKt.registerGenerateSshKeyRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        {},
        { navController.popBackStack() },
    )
    // The key editor is not built yet (its fragment and presenter wait for the session engine and
    // the vault move engine): its route goes straight back, to the list that shows the new key.
    composable<KeychainNavGraphRoute.EditSshKeyRoute>(typeMap = KeychainNavGraphRoute.EditSshKeyRoute.typeMap) {
        LaunchedEffect(Unit) { navController.popBackStack() }
    }
}
