package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.back.HandleBack
import app.billing.plan.LocalEndOfTrialNavigator
import app.billing.plan.RetryRequestAction
import app.billing.plan.SubscriptionFlowRoute
import app.chooseplan.components.EndOfTrialContainer
import app.navresult.NavResultEffect
import app.ssh.ObserveFlowEvents
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack
import com.server.auditor.ssh.client.ui.chooseplan.domain.RestoringPurchaseViewModel

@Composable
fun RestoringPurchaseScreen(
    model: RestoringPurchaseViewModel = viewModel()
) {
    val navigator = LocalEndOfTrialNavigator.current

    // Keyed on the model so the retry handler survives recomposition and is rebuilt only for a new
    // model instance.
    val showRetryDialogCollector: suspend (RetryRequestAction) -> Unit = remember(model) {
        { action: RetryRequestAction ->
            when (action) {
                RetryRequestAction.RetryLastRequestAction -> {
                    model.onRetryLastRequest()
                }
            }
        }
    }

    // A retry chosen on the error screen comes back here as a navigation result and repeats the
    // last restore request.
    NavResultEffect(
        eventType = RetryRequestAction.eventType(),
        onResult = showRetryDialogCollector
    )

    ObserveFlowEvents(
        flow = model.screenActionFlow,
        onResult = remember(navigator) {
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
private fun RestoringPurchaseScreenContent(onBackClick: () -> Unit) {
    HandleBack(onClick = onBackClick)

    EndOfTrialContainer(
        bottomBlock = RestoringPurchaseSingletons.restoringPurchaseLambda
    )
}

/**
 * On error this screen stays on the stack under the error screen, so a retry returns to it.
 */
private fun handlePurchaseResult(
    navigator: NavigationStack, purchaseResult: SubscriptionFlowRoute
) {
    when (purchaseResult) {
        SubscriptionFlowRoute.NavigateToErrorScreen -> {
            navigator.pushRoute(EndOfTrialRoute.CommonErrorScreenRoute)
        }

        is SubscriptionFlowRoute.NavigateToSuccessScreen -> {
            // Replace the restoring screen with the success screen
            navigator.popRoute()
            // Popping first keeps back navigation from landing on the finished restoring screen.
            navigator.pushRoute(EndOfTrialRoute.ProSuccessfullyPurchasedScreenRoute)
        }
    }
}
