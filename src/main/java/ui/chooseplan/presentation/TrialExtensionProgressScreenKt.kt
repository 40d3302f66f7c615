/*
 * Shows a processing screen while a trial-extension request runs, then replaces it with an outcome
 * screen. Screen actions emitted by the view model become pops and pushes on the end-of-trial
 * navigation stack. A navigation result keyed by the retry action re-sends the last request
 * through the model.
 */
@file:JvmName("TrialExtensionProgressScreenKt")

package ui.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.plan.ExtensionScreen
import app.billing.plan.LocalEndOfTrialNavigator
import app.billing.plan.RetryRequestAction
import app.navresult.NavResultEffect
import app.ssh.ObserveAsEvents as ScreenActionEffect
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialExtensionProgressViewModel

@Composable
fun TrialExtensionProgressScreen(model: TrialExtensionProgressViewModel = viewModel()) {

    // Read from a composition local, so every route below is pushed onto the stack supplied by the
    // enclosing end-of-trial flow.
    val navigationStack = LocalEndOfTrialNavigator.INSTANCE.getCurrent(currentComposer, 0)

    // Only the retry-last-request result is handled.
    NavResultEffect(
        RetryRequestAction.INSTANCE.key
    ) { event ->
        when (event) {
            RetryRequestAction.RetryLastRequestAction.INSTANCE2 -> model.onRetryLastRequest()
        }
    }

    ScreenActionEffect(flow = model.screenActionFlow) { event ->
        when (event) {
            is ExtensionScreen.SuccessScreen -> {
                // Popping first replaces the progress screen with the outcome screen instead of
                // stacking them.
                navigationStack.popRoute() // remove progress
                navigationStack.pushRoute(EndOfTrialRoute.TrialSuccessfullyExtendedScreenRoute(event.extendedByDays, event.extendedUntilDate))
            }
            is ExtensionScreen.RejectedScreen -> {
                navigationStack.popRoute() // remove progress
                navigationStack.pushRoute(EndOfTrialRoute.TrialExtensionRejectedScreenRoute)
            }
            // Unlike the other outcomes, the progress route is not popped here, so it stays
            // beneath the error screen.
            ExtensionScreen.ErrorScreen.INSTANCE -> {
                navigationStack.pushRoute(EndOfTrialRoute.CommonErrorScreenRoute)
            }
        }
    }

    // Back clicks go to the model rather than popping the stack directly.
    EndOfTrialProcessingRequestScreenKt.EndOfTrialProcessingRequestScreen(model::onBackClick, currentComposer, 0)
}
