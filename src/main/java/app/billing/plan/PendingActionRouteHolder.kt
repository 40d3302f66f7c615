/*
 * Holds a stack of pending-action routes in a Compose snapshot list that starts with one route;
 * push and pop change it inside coroutines launched on the given scope, so a change may not be
 * visible yet when the call returns.
 */
package app.billing.plan

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.server.auditor.ssh.client.ui.chooseplan.data.PerformTeamPendingActionRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PendingActionRouteHolder(
    startRoute: PerformTeamPendingActionRoute,
    private val coroutineScope: CoroutineScope
) {

    private val routes = mutableStateListOf(startRoute)

    /**
     * Exposes the same list object as routes, so readers see every push and pop.
     */
    val currentRoutes: SnapshotStateList<PerformTeamPendingActionRoute> = routes

    fun push(route: PerformTeamPendingActionRoute) {
        coroutineScope.launch {
            routes.add(route)
        }
    }

    fun pop() {
        coroutineScope.launch {
            // The start route is never removed.
            if (routes.size > 1) {
                routes.removeLast()
            }
        }
    }
}
