/*
 * Hosts the team pending-action steps in Compose: start puts the flow into the intent, onCreate
 * turns it into the first route of a PendingActionRouteHolder, and the composition draws whichever
 * route is last in that holder, giving each step a view model from this activity's store. The
 * companion's pendingActionFlow is raised in onCreate and lowered in onDestroy, so it reads true
 * for as long as an instance of this activity lives.
 */
package com.server.auditor.ssh.client.ui.base.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.plan.PendingActionNavigatorLocal
import app.billing.plan.PendingActionRouteHolder
import app.theme.TermiusThemeKt
import com.server.auditor.ssh.client.ui.base.data.PerformTeamPendingActionsNavFlow
import com.server.auditor.ssh.client.ui.chooseplan.data.PerformTeamPendingActionRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialOwnerAwaitingDowngradeErrorViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialOwnerAwaitingDowngradeViewModel
import ui.chooseplan.presentation.TeamTrialOwnerAwaitingDowngradeErrorScreenKt
import ui.chooseplan.presentation.TeamTrialOwnerAwaitingDowngradeScreen

/**
 * Performs a team pending action the cloud left for the account: the team trial's owner waits while
 * the team is downgraded; a refused downgrade shows the error step, whose retry asks the waiting step again.
 */
class PerformTeamPendingActionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Raised before the extra is read, so even an intent without a flow sets it; onDestroy,
        // which also runs after the finish below, lowers it again.
        pendingActionFlow.value = true
        val startRoute = when (val flow = IntentCompat.getParcelableExtra(intent, EXTRA_FLOW, PerformTeamPendingActionsNavFlow::class.java)) {
            is PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow ->
                PerformTeamPendingActionRoute.TeamTrialOwnerAwaitingDowngradeScreenRoute(flow.downgradeToPlanType)
            // With no flow in the intent, the activity closes without setting any content.
            null -> {
                finish()
                return
            }
        }
        val navigator = PendingActionRouteHolder(startRoute, lifecycleScope)
        setContent {
            val flowContent: @Composable () -> Unit = {
                CompositionLocalProvider(PendingActionNavigatorLocal.INSTANCE.provide(navigator)) {
                    // Only the last route in the holder is drawn; any steps under it stay in the
                    // list but are not on screen.
                    when (val route = navigator.currentRoutes.last()) {
                        is PerformTeamPendingActionRoute.TeamTrialOwnerAwaitingDowngradeScreenRoute -> {
                            // viewModel() keeps one instance per class in this activity's store,
                            // so the factory runs only the first time, and the same view model
                            // outlives recomposition and rotation.
                            val viewModel: TeamTrialOwnerAwaitingDowngradeViewModel =
                                viewModel(factory = factoryOf { TeamTrialOwnerAwaitingDowngradeViewModel(route.downgradeToPlanType) })
                            TeamTrialOwnerAwaitingDowngradeScreen(viewModel, onCloseFlowRequest = ::finish)
                        }
                        PerformTeamPendingActionRoute.TeamTrialOwnerAwaitingDowngradeErrorScreenRoute -> {
                            val viewModel: TeamTrialOwnerAwaitingDowngradeErrorViewModel =
                                viewModel(factory = factoryOf { TeamTrialOwnerAwaitingDowngradeErrorViewModel(application) })
                            TeamTrialOwnerAwaitingDowngradeErrorScreenKt.teamTrialOwnerAwaitingDowngradeErrorScreen(
                                viewModel, ::finish, currentComposer, 0,
                            )
                        }
                    }
                }
            }
            // The theme is called in its Java-facing form, which takes the content as a function
            // of a Composer and an Int, hence the cast of the composable lambda.
            @Suppress("UNCHECKED_CAST")
            TermiusThemeKt.TermiusTheme(false, flowContent as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingActionFlow.value = false
    }

    /**
     * Builds each view model from the given lambda and ignores modelClass; the caller's declared
     * type must match what the lambda makes, or the unchecked cast fails where the result is used.
     */
    private fun factoryOf(initializer: (CreationExtras) -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = initializer(extras) as T
    }

    companion object {
        private const val EXTRA_FLOW = "perform_team_pending_action_flow"

        /** True while a team pending action is on screen (it blocks the in-app messages). */
        val pendingActionFlow = kotlinx.coroutines.flow.MutableStateFlow(false)

        @JvmStatic
        fun start(context: Context, flow: PerformTeamPendingActionsNavFlow) {
            val intent = Intent(context, PerformTeamPendingActionActivity::class.java)
                .putExtra(EXTRA_FLOW, flow)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
