/*
 * Pairs the latest activity from AppLifecycleTracker.getMainActivity with the pending team action
 * string. When the action is a downgrade that storage allows, it opens
 * PerformTeamPendingActionActivity with the matching downgrade flow. Pairs are dropped while no
 * activity is known or the PIN screen is on top. Building the object registers it on the given
 * lifecycle, and onCreate collects the pairs only while the owner is at least STARTED.
 */
package app.state

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.AppLifecycleTracker
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.ui.base.data.PerformTeamPendingActionsNavFlow
import com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch

/**
 * PendingTeamActionObserver
 *
 * Lifecycle observer that monitors pending team-level actions and starts the
 * downgrade flow (DOWNGRADE_TO_TEAM or DOWNGRADE_TO_INDIVIDUAL) when allowed.
 */
class PendingTeamActionObserver(
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    private val termiusStorage = TermiusStorage.getInstance()
    /**
     * The store reads secure storage from ServiceLocator at construction, so that storage must be
     * available before this observer is created.
     */
    private val pendingActionRepository = TeamPendingActionStore(ServiceLocator.getSecureStorage())

    // Pairs the current activity with the pending action, skipping the PIN screen
    private val pendingActionFlow = combineTransform(
        AppLifecycleTracker.getMainActivity(),
        pendingActionRepository.pendingAction().asFlow()
    ) { activity, action ->
        if (activity == null) return@combineTransform
        // Skips the PIN lock screen. When another activity arrives, the latest action is paired
        // with it and handled.
        if (!isNotPinScreen(activity)) return@combineTransform
        emit(Pair(activity, action))
    }

    init {
        lifecycle.addObserver(this)
    }

    private fun canDowngradeToIndividual() = termiusStorage.isDowngradeAllowed()

    /**
     * Both downgrade checks read the same storage flag, so allowing one direction also allows the
     * other.
     */
    private fun canDowngradeToTeam() = termiusStorage.isDowngradeAllowed()

    private fun handleDowngradeAction(
        context: Context,
        action: String
    ) {
        // Only these two exact strings start a flow; any other action value is ignored.
        when (action) {
            "DOWNGRADE_TO_INDIVIDUAL" -> {
                if (canDowngradeToIndividual()) {
                    startPendingActionFlow(
                        context,
                        PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow(
                            DowngradeToPlanType.DowngradeToIndividual
                        )
                    )
                }
            }

            "DOWNGRADE_TO_TEAM" -> {
                if (canDowngradeToTeam()) {
                    startPendingActionFlow(
                        context,
                        PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow(
                            DowngradeToPlanType.DowngradeToTeam
                        )
                    )
                }
            }
        }
    }

    private fun isNotPinScreen(activity: Activity) = activity !is PinScreenActivity

    private fun startPendingActionFlow(
        context: Context,
        flow: PerformTeamPendingActionsNavFlow
    ) {
        PerformTeamPendingActionActivity.start(context, flow)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycleScope.launch {
            // Returning to STARTED restarts collection and may deliver the same pending action
            // again, which starts the downgrade screen once more.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pendingActionFlow.collect { result ->
                    handleDowngradeAction(result.first, result.second)
                }
            }
        }
    }
}
