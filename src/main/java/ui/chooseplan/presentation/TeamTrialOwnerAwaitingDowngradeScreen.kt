/*
 * Shows a processing screen while a team trial owner waits for a downgrade. It forwards navigation
 * results to the view model and turns the view model's events into navigation. A retry result,
 * keyed by RetryTeamRequestAction's dependencies key, calls onRetryLastRequest. Events from
 * screenActionFlow pass through the local handleEvent function: an error event pushes the error
 * route on the pending-action navigator, and a close event calls onCloseFlowRequest. The content
 * itself only binds system back to onBackClick and draws the shared container with the processing
 * content.
 */
package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.activity.compose.BackHandler as TopBar
import app.billing.plan.EndOfTrialEvent
import app.billing.plan.PendingActionNavigatorLocal
import app.billing.plan.RetryTeamRequestAction
import app.chooseplan.components.EndOfTrialContainerKt.EndOfTrialContainer
import app.navresult.NavResultEffect
import app.ssh.ObserveAsEvents as ScreenActionEffect
import com.server.auditor.ssh.client.ui.chooseplan.data.PerformTeamPendingActionRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialOwnerAwaitingDowngradeViewModel

@Composable
fun TeamTrialOwnerAwaitingDowngradeScreen(
    viewModel: TeamTrialOwnerAwaitingDowngradeViewModel,
    onCloseFlowRequest: () -> Unit,
) {
    val holder = PendingActionNavigatorLocal.INSTANCE.getCurrentNavigator(currentComposer, 0)

    NavResultEffect(
        key = RetryTeamRequestAction.INSTANCE.dependencies.key,
    ) { action ->
        when (action) {
            RetryTeamRequestAction.RetryTeamLastRequest.INSTANCE3 -> viewModel.onRetryLastRequest()
        }
    }

    // Because it is a local function inside the composable, it is declared again on each
    // recomposition and captures the current holder and callback.
    fun handleEvent(event: EndOfTrialEvent) {
        when (event) {
            is EndOfTrialEvent.NavigateToEndOfTrialErrorScreen -> {
                // The error route is pushed without popping, so this screen remains beneath it.
                holder.push(PerformTeamPendingActionRoute.TeamTrialOwnerAwaitingDowngradeErrorScreenRoute)
            }

            is EndOfTrialEvent.CloseEndOfTrialFlow -> {
                onCloseFlowRequest()
            }
        }
    }

    ScreenActionEffect(flow = viewModel.screenActionFlow) { event ->
        handleEvent(event = event)
    }

    ShowScreenContent(onBackClick = viewModel::onBackClick)
}

@Composable
fun ShowScreenContent(onBackClick: () -> Unit) {
    // TopBar is the activity BackHandler under another name, so while this is composed, a system
    // back press calls onBackClick instead of popping the screen directly.
    TopBar(onBack = onBackClick)
    // The first two slots of the container are left null, and only the processing content from the
    // singletons object is supplied.
    EndOfTrialContainer(
        null, null, TeamTrialOwnerAwaitingDowngradeScreenSingletons.INSTANCE.processingContinuationContent, currentComposer, 384, 3
    )
}
