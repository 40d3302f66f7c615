/*
 * Shows the group editor for an EditGroupRoute destination, passing the route's ids and many
 * constructor values straight into ComposeGroupEditorScreen. The invoke operator only delegates to
 * a private composable, which builds the screen and wires its callbacks through companion helpers.
 * Item clicks reach onGroupSelected only while loadingState does not report loading. Back clicks
 * check editedGroupState to choose between popping the NavController and calling onNavigateBack.
 * Navigation requests from the editor go straight to navController.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.fillMaxSize as f
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController as r1_2
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters

/** Content of the `EditGroupRoute` destination; shows the group editor with the route values and wires its navigation callbacks. */
internal class EditGroupRouteContent(
    private val route: HostsNavGraphRoute.EditGroupRoute,
    private val source: NavigationSuiteType,
    private val loadingState: State<Boolean>,
    private val onGroupSelected: (Long?) -> Unit,
    private val flag: Boolean,
    private val rootGroupId: Long?,
    private val groupIdOverride: Long?,
    private val mediator: ProxyDataMediator?,
    private val chainingResult: ChainingHostResult?,
    private val purpose: SelectPurpose?,
    private val chainGroupId: Long?,
    private val extraFlag: Boolean?,
    private val melsaLiaParameters: SshIdHostParameters?,
    private val melsaLiaPurpose: SelectPurpose?,
    private val hostGroupId: Long?,
    private val hostTitle: String?,
    private val titlePurpose: SelectPurpose?,
    private val secondaryTitle: String?,
    private val secondaryPurpose: SelectPurpose?,
    private val navController: r1_2,
    private val onNavigateBack: () -> Unit,
    private val onDiscard: () -> Unit,
    private val editedGroupState: MutableState<Boolean>,
) {
    /**
     * Entry point for the destination. Edit mode is decided from the constructor's source value,
     * not from the argument passed here.
     */
    @Composable
    operator fun invoke(p1: NavigationSuiteType) {
        renderEditGroupContent(p1)
    }

    @Composable
    private fun renderEditGroupContent(navigationSuiteType: NavigationSuiteType) {
        // Example: when source is NavigationRail, isEditMode is true; every other suite type gives
        // false. The same editedGroupState feeds isSaved and also decides which back path runs.
        // onSubscriptionRequired is always null here.
        ComposeGroupEditorScreen(
            groupId = route.id,
            onItemClick = { groupId -> invokeIfAllowed(onGroupSelected, loadingState, groupId) },
            isEditMode = source == NavigationSuiteType.NavigationRail,
            isSaved = isStateTrue(editedGroupState),
            initialGroupId = route.initialGroupId,
            isFlow = flag,
            rootGroupId = rootGroupId,
            groupIdOverride = groupIdOverride,
            proxyDataMediator = mediator,
            chainingResult = chainingResult,
            chainingHostPurpose = purpose,
            chainGroupId = chainGroupId,
            isUpdateFlow = extraFlag,
            melsaLiaHostParameters = melsaLiaParameters,
            melsaLiaParentPurpose = melsaLiaPurpose,
            currentHostGroupId = hostGroupId,
            currentHostTitle = hostTitle,
            requestUpdateTitle = titlePurpose,
            updatePrimaryText = secondaryTitle,
            requestUpdateItemId = secondaryPurpose,
            modifier = Modifier.f(),
            onBackClick = { updateListOrFallback(navController, onNavigateBack, editedGroupState) },
            navigateToRequest = { target -> navigateToRoute(navController, target) },
            onConfirmTerminate = onDiscard,
            onSubscriptionRequired = null,
        )
    }

    /**
     * The helpers take everything as parameters, so the lambdas above pass in the instance values
     * they need.
     */
    private companion object {
        private fun invokeIfAllowed(onSelected: (Long?) -> Unit, loading: State<Boolean>, groupId: Long?) {
            // When isLoading reports true, the click is dropped rather than queued, so
            // onGroupSelected never sees it.
            if (!isLoading(loading)) {
                onSelected.invoke(groupId)
            }
        }

        /** When the group was saved, flags "need_update_list" on the back stack entry's state and goes back; otherwise runs the plain back action. */
        private fun updateListOrFallback(navController: r1_2, onNavigateBack: () -> Unit, editedGroupState: MutableState<Boolean>) {
            if (isStateTrue(editedGroupState)) {
                // The flag is written on the previous entry before popping, so the screen being
                // returned to can read it from its saved state handle. If there is no previous
                // entry, the ?. chain skips the write and the pop still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set("need_update_list", true)
                navController.popBackStack()
            } else {
                // When there is nothing to report, back handling is left to the caller's callback
                // and navController is not touched.
                onNavigateBack()
            }
        }

        private fun navigateToRoute(navController: r1_2, route: Any) {
            // The target is typed Any and passed unchanged, so the editor decides which route
            // object is navigated to.
            navController.navigate(route)
        }
    }
}
