/*
 * Shows the purchase-processing screen and wires it to the flow: results posted under the retry
 * key go to the view model, the view model's navigation events change the end-of-trial navigation
 * stack, and system back presses go to the view model.
 */
package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler as HandleBack
import app.billing.plan.LocalEndOfTrialNavigator
import app.billing.plan.RetryRequestAction
import app.billing.plan.SubscriptionRoute
import app.chooseplan.components.EndOfTrialContainerKt.EndOfTrialContainer
import app.navresult.NavResultEffect
import app.ssh.ObserveAsEvents as ObserveFlowEvents
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel

@Composable
fun ProcessingPurchaseScreen(viewModel: ProcessingPurchaseViewModel) {

    val navigator = LocalEndOfTrialNavigator.INSTANCE.getCurrent(currentComposer, 0)

    // The lambda is remembered per view model, so NavResultEffect gets the same lambda across
    // recompositions; any result other than the retry action matches no branch and is ignored.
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

    // Each event from screenActionFlow goes to handlePurchaseResult; the handler is rebuilt only
    // when the navigator changes, so it never keeps an old navigator.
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

    ScreenContent(onBackClick = viewModel::onBackClick)
}

@Composable
fun ScreenContent(onBackClick: () -> Unit) {
    // This intercepts system back, so the view model decides what happens instead of the stack
    // being popped by default.
    HandleBack(onBack = onBackClick)

    EndOfTrialContainer(
        null, null, ProcessingPurchaseComposables.instance.processingScreenLambda, currentComposer, 384, 3
    )

}

private fun handlePurchaseResult(
    navigator: NavigationStack, purchaseResult: SubscriptionRoute
) {
    // Starting from the stack [..., Processing], an error gives [..., Processing, CommonError], so
    // backing out of the error returns here. A success gives [..., ProSuccessfullyPurchased]
    // because the pop runs before the push.
    when (purchaseResult) {
        SubscriptionRoute.NavigateToErrorScreen.INSTANCE -> {
            navigator.pushRoute(EndOfTrialRoute.CommonErrorScreenRoute)
        }

        is SubscriptionRoute.NavigateToSuccessScreen -> {
            // Replace the processing screen with the success screen
            navigator.popRoute()
            navigator.pushRoute(EndOfTrialRoute.ProSuccessfullyPurchasedScreenRoute)
        }
    }
}
