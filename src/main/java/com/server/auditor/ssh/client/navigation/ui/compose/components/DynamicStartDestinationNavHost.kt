package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.compose.animation.AnimatedContentScope as ContentScope

/**
 * A composable wrapper around [NavHost] that allows dynamically changing the start destination.
 *
 * It keeps track of the current destination and, when the provided [destination] changes,
 * navigates to it, popping the back stack up to destination id 0.
 *
 * @param destination The dynamic start destination to display. If null, nothing is rendered.
 * @param builder Lambda to define the navigation graph, receiving the [NavHostController].
 */
@Composable
fun ContentScope.DynamicStartDestinationNavHost(
    destination: Any?,
    builder: NavGraphBuilder.(rootNavController: NavHostController) -> Unit,
) {
    var currentDestination by remember { mutableStateOf<Any?>(null) }

    if (destination != null) {
        val navController = rememberNavController()

        LaunchedEffect(destination) {
            // On the first non-null destination the NavHost already starts there, so navigation
            // happens only when a different destination replaces an earlier one.
            if (currentDestination != null && currentDestination != destination) {
                navController.navigate(destination) {
                    // Popping to id 0 clears the whole back stack, so the new destination behaves
                    // like a fresh start.
                    popUpTo(0)
                }
            }
            currentDestination = destination
        }

        NavHost(
            navController = navController,
            builder = { builder(navController) },
            startDestination = destination
        )
    } else {
        // Resetting on null means the next non-null destination is treated as a first start, not a
        // navigation.
        currentDestination = destination
    }
}
