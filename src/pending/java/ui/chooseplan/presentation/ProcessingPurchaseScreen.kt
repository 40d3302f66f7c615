package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.back.HandleBack
import app.billing.plan.LocalEndOfTrialNavigator
import app.billing.plan.RetryRequestAction
import app.billing.plan.SubscriptionRoute
import app.chooseplan.components.EndOfTrialContainer
import app.navresult.NavResultEffect
import app.ssh.ObserveFlowEvents
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel

@Composable
fun ProcessingPurchaseScreen(viewModel: ProcessingPurchaseViewModel) {

    val navigator = LocalEndOfTrialNavigator.current

    // Remembered per view model so the retry handler is not a new lambda on every recomposition,
    // which would restart the result listener.
    val showRetryDialogCollector: suspend (RetryRequestAction) -> Unit = remember(viewModel) {
        { action: RetryRequestAction ->
            when (action) {
                RetryRequestAction.RetryLastRequestAction -> {
                    viewModel.onRetryLastRequest()
                }
            }
        }
    }

    // A retry result from the error screen reaches this screen through here and reruns the last
    // request.
    NavResultEffect(
        eventType = RetryRequestAction.eventType(),
        onResult = showRetryDialogCollector
    )

    ObserveFlowEvents(
        flow = viewModel.screenActionFlow,
        onResult = remember(navigator) {
            {
                // Each route event from the view model drives a single navigation step.
                handlePurchaseResult(
                    navigator = navigator,
                    purchaseResult = it,
                )
            }
        }
    )

    ScreenContent(onBackClick = viewModel::onBackClick)
}

@Composable
private fun ScreenContent(onBackClick: () -> Unit) {
    HandleBack(onClick = onBackClick)

    EndOfTrialContainer(
        bottomBlock = ProcessingPurchaseComposables.instance.processingScreenLambda
    )

}

/**
 * The error route is pushed on top, so this screen stays below it and is shown again when the
 * error screen is closed for a retry.
 */
private fun handlePurchaseResult(
    navigator: NavigationStack, purchaseResult: SubscriptionRoute
) {
    when (purchaseResult) {
        SubscriptionRoute.NavigateToErrorScreen -> {
            navigator.pushRoute(EndOfTrialRoute.CommonErrorScreenRoute)
        }

        is SubscriptionRoute.NavigateToSuccessScreen -> {
            // Replace the processing screen with the success screen
            navigator.popRoute()
            // Without the pop first, back from the success screen would return to the processing
            // screen.
            navigator.pushRoute(EndOfTrialRoute.ProSuccessfullyPurchasedScreenRoute)
        }
    }
}
