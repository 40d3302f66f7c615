/*
 * Runs a Compose navigation graph whose start destination is the connections screen, along with
 * the destinations HostsScreen adds inside the same graph builder. A launched effect watches the
 * current back stack entry and tells the parent through onUpdateNavBarMustBeHidden whether to hide
 * its bottom bar. Adding a host from the connections screen opens the edit-host route. Dismissing
 * a hosts screen clears focus, hides the keyboard and pops back, in that order, inside one
 * coroutine.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostSelection
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant
import connections.presentation.ConnectionsScreen
import styles.TopBarStyles
import kotlinx.coroutines.launch

@Composable
fun ConnectionsNavHost(
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // onDismiss uses this scope so that clearing focus, hiding the keyboard and popping run one
    // after another.
    val scope = rememberCoroutineScope()

    val navController = rememberNavController()
    val navBackStackEntryState = navController.currentBackStackEntryAsState()
    // Reading the value here recomposes on every back stack change, which gives the LaunchedEffect
    // a new key and restarts it.
    val currentBackStackEntry = navBackStackEntryState.value
    // The bottom navigation bar stays visible only on the connections start destination
    LaunchedEffect(key1 = currentBackStackEntry) {
        // Before the graph has an entry this is null, and the bar is hidden. On EditHostRoute, for
        // example, hasRoute is false, so true is passed.
        val destination = navBackStackEntryState.value?.destination

        if (destination != null &&
            destination.hasRoute(HomeScreenBottomNavItem.Connections::class)
        ) {
            onUpdateNavBarMustBeHidden(false)
        } else onUpdateNavBarMustBeHidden(true)
    }

    NavHost(
        navController = navController,
        startDestination = HomeScreenBottomNavItem.Connections,
        modifier = modifier
    ) {
        // Forward and back moves use the same dialog enter and exit animations, so both directions
        // look alike.
        composable<HomeScreenBottomNavItem.Connections>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = { DialogAnimationSpecs.enterTransition() },
            exitTransition = { DialogAnimationSpecs.exitTransition() },
            popEnterTransition = { DialogAnimationSpecs.enterTransition() },
            popExitTransition = { DialogAnimationSpecs.exitTransition() },
            sizeTransform = null
        ) {
            // Keyed on navController, the same lambda instance is kept across recompositions. Its
            // HostSelection argument is not read.
            val onEditHost = remember(navController) {
                { host: HostSelection ->
                        // A new host is edited, and the origin is always recorded as the
                        // connections screen.
                        navController.navigate(
                            HostsNavGraphRoute.EditHostRoute(
                                hostCreationOriginVariant = HostCreationOriginVariant.CONNECTIONS_SCREEN
                            )
                        )
                }
            }
            ConnectionsScreen(
                onNavigateToAddHost = onEditHost,
            )
        }

        HostsScreen(
            navController = navController,
            topBarStyle = TopBarStyles.standard(),
            onQuickConnectVoiceCommand = {},
            onDismiss = {
                scope.launch {
                    // With force set to true, focus is cleared even if the focused element would
                    // not give it up.
                    focusManager.clearFocus(true)
                    keyboardController?.hide()
                    navController.popBackStack()
                }
            },
        )
    }
}
