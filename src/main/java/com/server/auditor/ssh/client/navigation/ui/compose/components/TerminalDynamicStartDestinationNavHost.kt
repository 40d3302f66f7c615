/*
 * Hosts a navigation graph whose start destination can change while the composable stays on
 * screen. The first non-null destination only builds the NavHost, and a later, different one
 * navigates to it and clears the back stack. A null destination shows nothing and forgets the last
 * one.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@Composable
fun TerminalDynamicStartDestinationNavHost(
    startDestination: Any?,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.(navHostController: NavHostController) -> Unit
) {
    var previousStartDestination by remember { mutableStateOf<Any?>(null) }
    val navController = rememberNavController()
    if (startDestination != null) {
        LaunchedEffect(startDestination) {
            // True only when an earlier destination was recorded and differs from this one, so the
            // first run after a fresh composition or a null never navigates.
            val startDestinationHasChanged =
                previousStartDestination?.let { previousStartDestination != startDestination }
                    ?: false
            if (startDestinationHasChanged) {
                navController.navigate(startDestination) {
                    popUpTo(0)
                }
            }
            previousStartDestination = startDestination
        }
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier
        ) {
            builder(navController)
        }
    } else {
        // Resetting here makes the next non-null destination count as initial rather than as a
        // change.
        previousStartDestination = null
    }
}
