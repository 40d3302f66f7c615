/*
 * Runs the vaults tab's own navigation. The current route decides whether the home navigation bar
 * is hidden and whether back presses are intercepted, and a flag from the parent can force a
 * return to the vaults screen. The graph's start destination is the hosts route, not the vaults
 * screen itself. Each destination group shares this controller and the nav-bar callback.
 */
package app.ui.vaults

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.connectionDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.groupEditorDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.hostEditorDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostSelection
import com.server.auditor.ssh.client.navigation.ui.compose.hostsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.keychainDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.settingsDestinations

/**
 * Navigation host for the vaults tab. It uses its own nav controller, starts at the hosts
 * route and registers the vaults screen together with the host-related destinations.
 */
@Composable
fun VaultsNavHost(
    modifier: Modifier = Modifier,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    forceVaultsScreen: Boolean,
    onForceVaultsScreenHandled: () -> Unit,
    hostSelection: HostSelection?,
    onOpenHostEditorOneTimeSignalHandled: () -> Unit
) {
    val navController = rememberNavController()
    // Reading the state's value recomposes this function whenever the back stack changes, which
    // keeps isVaultsScreen current.
    val currentDestinationEntry = navController.currentBackStackEntryAsState().value
    val isVaultsScreen =
        currentDestinationEntry?.destination?.hasRoute(HomeScreenBottomNavItem.Vaults::class) == true

    // The home's navigation bar shows only over the vaults screen, as the connections tab's does
    // over its start screen.
    LaunchedEffect(isVaultsScreen) { onUpdateNavBarMustBeHidden(!isVaultsScreen) }

    // Away from the vaults screen, back jumps straight to the vaults screen, and popUpTo(0) clears
    // the whole stack instead of stepping back one entry. On the vaults screen itself this handler
    // is disabled, so back falls through to other handlers.
    BackHandler(enabled = !isVaultsScreen) {
        navController.navigate(HomeScreenBottomNavItem.Vaults) { popUpTo(0) }
    }

    // A forced switch to the vaults screen resets the back stack to the vaults root.
    LaunchedEffect(forceVaultsScreen) {
        if (forceVaultsScreen) {
            navController.navigate(HomeScreenBottomNavItem.Vaults) { popUpTo(0) }
            // The effect is keyed on the flag, so it fires again only after the parent has reset
            // the flag and later sets it to true.
            onForceVaultsScreenHandled()
        }
    }

    NavHost(
        navController = navController,
        startDestination = HostsNavGraphRoute.HostsRoute,
        modifier = modifier,
    ) {
        // The vaults screen leaves with the dialog exit animation both when navigating forward and
        // when it is popped.
        val vaultsExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            DialogAnimationSpecs.exitTransition()
        }
        composable<HomeScreenBottomNavItem.Vaults>(
            exitTransition = vaultsExitTransition,
            popExitTransition = vaultsExitTransition,
        ) {
            VaultsScreen(navController)
        }
        // Every destination group gets the same false argument, while hostSelection and its
        // handled callback go only to the hosts destinations.
        hostsDestinations(
            navController,
            false,
            onUpdateNavBarMustBeHidden,
            hostSelection,
            onOpenHostEditorOneTimeSignalHandled,
        )
        hostEditorDestinations(navController, false, onUpdateNavBarMustBeHidden)
        groupEditorDestinations(navController, false, onUpdateNavBarMustBeHidden)
        connectionDestinations(navController, false, onUpdateNavBarMustBeHidden)
        keychainDestinations(navController, false, onUpdateNavBarMustBeHidden)
        // Settings destinations take no nav-bar callback.
        settingsDestinations(navController, false)
    }
}
