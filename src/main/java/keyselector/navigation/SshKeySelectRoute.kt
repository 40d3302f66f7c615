package keyselector.navigation

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute

/**
 * Registers the credentials picker (the route a host editor's key row opens): the first commit's
 * SshKeySelectRouteContent hands the picked key back to the entry below it.
 */
fun NavGraphBuilder.registerSshKeySelectRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onFallback: () -> Unit,
) {
    composable<KeychainNavGraphRoute.SshKeySelectRoute>(
        typeMap = KeychainNavGraphRoute.SshKeySelectRoute.typeMap,
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.SshKeySelectRoute>()
        SshKeySelectRouteContent(navigationSuiteType, route, navController, onFallback)(navigationSuiteType)
    }
}
