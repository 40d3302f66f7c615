/*
 * Holds a back stack of end-of-trial routes in a Compose snapshot list that starts with one route.
 * Every push and pop runs inside a coroutine launched on the given scope, so a change may land
 * after the call returns.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigationStack(startRoute: EndOfTrialRoute, private val coroutineScope: CoroutineScope) {

    private val routes: SnapshotStateList<EndOfTrialRoute> = mutableStateListOf(startRoute)
    /**
     * This is the same list object as routes, so readers see every change.
     */
    val routeList: SnapshotStateList<EndOfTrialRoute> = routes

    fun pushRoute(route: EndOfTrialRoute) {
        coroutineScope.launch {
            routes.add(route)
        }
    }

    fun popRoute() {
        coroutineScope.launch {
            // The size check means popping never removes the last remaining route.
            if (routes.size > 1) {
                routes.removeLast()
            }
        }
    }

    fun popToChoosePlanScreen() {
        coroutineScope.launch {
            // Matching by class finds the lowest choose-plan route; with none, nothing is removed.
            val routeIndex = routeList.indexOfFirst { it::class == EndOfTrialRoute.ChoosePlanScreenRoute::class }

            // Drop every route above the choose-plan screen, keeping that screen itself
            if (routeIndex > -1) {
                routeList.removeRange(routeIndex + 1, routeList.size)
            }
        }
    }
}
