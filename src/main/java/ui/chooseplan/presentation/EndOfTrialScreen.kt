/*
 * Shows a processing screen while a team trial is being created, then navigates once the outcome
 * arrives. A retry result, delivered through NavResultEffect under the RetryRequestAction key, is
 * forwarded to the view model's onRetryLastRequest. CreateTeamResult values from screenActionFlow
 * decide where to go next: success replaces this screen with the success route, failure opens the
 * error route, and cancellation closes the whole flow. Back presses go to viewModel.onBackClick.
 */
package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.billing.plan.CreateTeamResult
import app.billing.plan.LocalEndOfTrialNavigator
import app.billing.plan.RetryRequestAction
import app.navresult.NavResultEffect
import app.ssh.ObserveAsEvents as ScreenActionEffect
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCreateTeamTrialProgressViewModel

@Composable
fun EndOfTrialCreateTeamTrialProgressScreen(
    viewModel: EndOfTrialCreateTeamTrialProgressViewModel,
    onCloseFlowRequest: () -> Unit,
) {
    val navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(currentComposer, 0)

    NavResultEffect(RetryRequestAction.INSTANCE.key) { action ->
        when (action) {
            RetryRequestAction.RetryLastRequestAction.INSTANCE2 -> viewModel.onRetryLastRequest()
        }
    }

    ScreenActionEffect(flow = viewModel.screenActionFlow) { result ->
        when (result) {
            is CreateTeamResult.Success -> {
                // Popping before pushing replaces this progress screen, so the success route does
                // not sit on top of it.
                navigationStack.popRoute()
                navigationStack.pushRoute(
                    EndOfTrialRoute.TeamTrialSuccessfullyCreatedScreenRoute(result.extendedUntilDate)
                )
            }

            CreateTeamResult.Failure -> {
                // Unlike the success branch, nothing is popped, so this screen stays on the stack
                // beneath the error route.
                navigationStack.pushRoute(EndOfTrialRoute.CommonErrorScreenRoute)
            }

            CreateTeamResult.Cancelled -> {
                // Cancellation leaves the end-of-trial flow through the caller's callback rather
                // than through a route change.
                onCloseFlowRequest()
            }
        }
    }
    EndOfTrialProcessingRequestScreenKt.EndOfTrialProcessingRequestScreen(viewModel::onBackClick, currentComposer, 0)
}
