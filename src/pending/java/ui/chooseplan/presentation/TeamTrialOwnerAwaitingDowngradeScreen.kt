package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import app.billing.plan.EndOfTrialEvent
import app.billing.plan.PendingActionNavigatorLocal
import app.billing.plan.RetryTeamRequestAction
import app.chooseplan.components.EndOfTrialContainer
import app.components.TopBar
import app.navresult.NavResultEffect
import app.ssh.ScreenActionEffect
import com.server.auditor.ssh.client.ui.chooseplan.data.PerformTeamPendingActionRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialOwnerAwaitingDowngradeViewModel

@Composable
fun TeamTrialOwnerAwaitingDowngradeScreen(
    viewModel: TeamTrialOwnerAwaitingDowngradeViewModel,
    onCloseFlowRequest: () -> Unit,
) {
    val holder = PendingActionNavigatorLocal.current

    NavResultEffect(
        task = RetryTeamRequestAction.task(),
    ) { action ->
        when (action) {
            RetryTeamRequestAction.RetryTeamLastRequest -> viewModel.onRetryLastRequest()
        }
    }

    // Every screen action becomes either an error navigation or a close of the whole flow.
    fun handleEvent(event: EndOfTrialEvent) {
        when (event) {
            EndOfTrialEvent.NavigateToEndOfTrialErrorScreen -> {
                // The error route is pushed over this screen, which stays underneath to receive
                // the retry result.
                holder.push(PerformTeamPendingActionRoute.TeamTrialOwnerAwaitingDowngradeErrorScreenRoute)
            }

            is EndOfTrialEvent.CloseEndOfTrialFlow -> {
                // Closing is delegated to the caller; this screen does not pop its own route.
                onCloseFlowRequest()
            }
        }
    }

    ScreenActionEffect(viewModel.screenActionFlow) { event ->
        handleEvent(event = event)
    }

    ScreenContent(onBackClick = viewModel::onBackClick)
}

@Composable
private fun ScreenContent(onBackClick: () -> Unit) {
    // The top bar sits outside the container, so back goes to the view model, not directly to
    // navigation.
    TopBar(onBackClick = onBackClick)
    EndOfTrialContainer {
        TeamTrialOwnerAwaitingDowngradeEntryContent()
    }
}
