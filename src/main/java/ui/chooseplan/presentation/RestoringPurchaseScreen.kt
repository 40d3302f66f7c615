/*
 * Shows the restore-purchase screen and wires it to the flow: results posted under the retry key
 * reach the view model, its navigation events edit the end-of-trial stack, and system back presses
 * go to onBackClick.
 */
package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.compose.BackHandler as HandleBack
import app.billing.plan.LocalEndOfTrialNavigator
import app.billing.plan.RetryRequestAction
import app.billing.plan.SubscriptionFlowRoute
import app.chooseplan.components.EndOfTrialContainerKt.EndOfTrialContainer
import app.navresult.NavResultEffect
import app.ssh.ObserveAsEvents as ObserveFlowEvents
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack
import com.server.auditor.ssh.client.ui.chooseplan.domain.RestoringPurchaseViewModel

@Composable
fun RestoringPurchaseScreen(
    model: RestoringPurchaseViewModel = viewModel()
) {
    val navigator = LocalEndOfTrialNavigator.INSTANCE.getCurrent(currentComposer, 0)

    // The lambda is rebuilt only when the model changes; results other than RetryLastRequestAction
    // fall through the when and are dropped.
    val showRetryDialogCollector: suspend (Any?) -> Unit = remember(model) {
        { action: Any? ->
            when (action) {
                RetryRequestAction.RetryLastRequestAction.INSTANCE2 -> {
                    model.onRetryLastRequest()
                }
            }
        }
    }

    NavResultEffect(
        key = RetryRequestAction.INSTANCE.key,
        onResult = showRetryDialogCollector
    )

    ObserveFlowEvents(
        flow = model.screenActionFlow,
        onEvent = remember(navigator) {
            {
                handlePurchaseResult(
                    navigator = navigator,
                    purchaseResult = it,
                )
            }
        }
    )

    RestoringPurchaseScreenContent(onBackClick = model::onBackClick)
}

@Composable
fun RestoringPurchaseScreenContent(onBackClick: () -> Unit) {
    // A back press is handed to model.onBackClick rather than popping the stack directly.
    HandleBack(onBack = onBackClick)

    EndOfTrialContainer(
        null, null, RestoringPurchaseSingletons.INSTANCE.restoringPurchaseLambda, currentComposer, 384, 3
    )
}

private fun handlePurchaseResult(
    navigator: NavigationStack, purchaseResult: SubscriptionFlowRoute
) {
    // The error event is matched by equality with its single instance and pushed on top, so the
    // restoring screen stays beneath it. The success event is matched by type, and this screen is
    // popped before the success route is pushed.
    when (purchaseResult) {
        SubscriptionFlowRoute.NavigateToErrorScreen.INSTANCE -> {
            navigator.pushRoute(EndOfTrialRoute.CommonErrorScreenRoute)
        }

        is SubscriptionFlowRoute.NavigateToSuccessScreen -> {
            // Replace the restoring screen with the success screen
            navigator.popRoute()
            navigator.pushRoute(EndOfTrialRoute.ProSuccessfullyPurchasedScreenRoute)
        }
    }
}
