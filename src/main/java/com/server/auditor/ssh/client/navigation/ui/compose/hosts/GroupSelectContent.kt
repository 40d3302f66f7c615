/*
 * Wraps a group picker screen so that its callbacks work both inside a navigation graph and on
 * their own. renderContent passes the route fields and state into renderGroupSelectScreen, and
 * routes its back, selection and navigation events to the private helpers below. Back and
 * selection both check previousBackStackEntry. When a previous entry exists, the result goes
 * through the nav back stack; otherwise it goes to the caller's lambdas.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.fillMaxSize as f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType

private class GroupSelectContent(
    private val suiteType: String,
    private val route: HostsNavGraphRoute.GroupSelectRoute,
    private val useNewHostCreation: Boolean?,
    private val navController: NavHostController,
    private val searchVisibleState: State<Boolean>,
    private val onBackClick: () -> Unit,
    private val onGroupSelected: (Long?) -> Unit,
) {

    @Composable
    fun renderContent() {
        // Reading searchVisibleState.value here makes the composable pick up changes on
        // recomposition. topBarStyle is true only when suiteType equals NavigationRail.toString(),
        // and any other string yields false.
        renderGroupSelectScreen(
            modifier = Modifier.f(),
            topBarStyle = suiteType == NavigationSuiteType.NavigationRail.toString(),
            isSearchVisible = searchVisibleState.value,
            groupIdToFilterInSelector = route.groupIdToFilterInSelector,
            vaultKeyIdSpecification = route.vaultKeyIdSpecification,
            useNewHostCreation = useNewHostCreation,
            isFromEditor = route.isFromEditor,
            onBackClick = { navigateBackOrPop(navController, onBackClick) },
            onGroupSelected = { groupId -> selectGroup(navController, onGroupSelected, groupId) },
            onNavigate = { navRoute -> navigateToRoute(navController, navRoute) },
        )
    }

    /**
     * Pops only when there is a screen below to return to; with no previous entry, it falls back
     * to onBackClick.
     */
    private fun navigateBackOrPop(
        navController: NavHostController,
        onBackClick: () -> Unit,
    ) {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            onBackClick()
        }
    }

    // Stores the selection in the back stack entry's saved state when an entry exists,
    // otherwise hands it to the callback.
    private fun selectGroup(
        navController: NavHostController,
        onGroupSelected: (Long?) -> Unit,
        groupId: Long?,
    ) {
        // Both keys go into the previous entry rather than the current one, so the owner of that
        // entry can read them. The boolean flag tells an explicit null group apart from no
        // selection at all.
        if (navController.previousBackStackEntry != null) {
            val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
            savedStateHandle?.set<Boolean>("is_group_selected", true)
            savedStateHandle?.set<Long?>("selected_group_id", groupId)
        } else {
            onGroupSelected.invoke(groupId)
        }
    }

    /**
     * route is typed Any, so any destination object that navigate accepts passes through
     * unchanged.
     */
    private fun navigateToRoute(
        navController: NavHostController,
        route: Any,
    ) {
        navController.navigate(route)
    }
}
