/*
 * Shows progress while a deactivation request runs: results under the retry key reach the view
 * model, its navigation events change the end-of-trial stack, and back presses go to onBackClick.
 */
package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.billing.plan.LocalEndOfTrialNavigator
import app.billing.plan.PlanNavigationEvent
import app.billing.plan.RetryRequestAction
import app.navresult.NavResultEffect
import app.ssh.ObserveAsEvents as ObserveFlowEvents
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamDeactivationProgressViewModel

@Composable
fun TeamDeactivationProgressScreen(viewModel: TeamDeactivationProgressViewModel) {

    val navigator = LocalEndOfTrialNavigator.INSTANCE.getCurrent(currentComposer, 0)

    // The lambda is remembered per view model; only RetryLastRequestAction calls
    // onRetryLastRequest, and other results are ignored.
    val showRetryDialogCollector: suspend (Any?) -> Unit = remember(viewModel) {
        { action: Any? ->
            when (action) {
                RetryRequestAction.RetryLastRequestAction.INSTANCE2 -> {
                    viewModel.onRetryLastRequest()
                }
            }
        }
    }

    NavResultEffect(
        key = RetryRequestAction.INSTANCE.key,
        onResult = showRetryDialogCollector
    )

    ObserveFlowEvents(
        flow = viewModel.screenActionFlow,
        onEvent = remember(navigator) {
            {
                handlePurchaseResult(
                    navigator = navigator,
                    purchaseResult = it,
                )
            }
        }
    )

    // The view model's onBackClick is handed to the shared processing-request layout as its back
    // callback.
    EndOfTrialProcessingRequestScreenKt.EndOfTrialProcessingRequestScreen(viewModel::onBackClick, currentComposer, 0)
}

private fun handlePurchaseResult(
    navigator: NavigationStack, purchaseResult: PlanNavigationEvent
) {
    // On success this progress screen is popped before the push, so going back from the result
    // skips it. On error the error screen is stacked above this one.
    when (purchaseResult) {
        PlanNavigationEvent.NavigateToErrorScreen.INSTANCE -> {
            navigator.pushRoute(EndOfTrialRoute.CommonErrorScreenRoute)
        }

        is PlanNavigationEvent.NavigateToSuccessScreen -> {
            // Replace the progress screen with the deactivation result screen
            navigator.popRoute()
            // deactivatedToPlanType from the event is carried into the route, so the result screen
            // gets the plan type that the deactivation ended on.
            navigator.pushRoute(
                route = EndOfTrialRoute.TrialDeactivatedScreenRoute(purchaseResult.deactivatedToPlanType)
            )
        }
    }
}
