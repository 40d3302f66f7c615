/*
 * Watches which activity is in front together with the current expired-subscription type, and for
 * each resulting pair opens the matching end-of-trial screen. combineTransform merges the two
 * sources and drops pairs while no activity is known or the PIN screen is showing. Constructing
 * the object registers it on the given lifecycle. Its onCreate then collects the pairs in the
 * owner's scope, but only while the owner is at least STARTED. handleExpiredSubscription maps each
 * type to a flow and passes it to EndOfTrialActivity.start, using the activity as the Context.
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
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import promo.ExpiredSubscriptionTypeInteractor
import promo.TrialPromoPrefs

/**
 * ExpiredSubscriptionObserver
 *
 * Lifecycle observer that listens for expired subscription states and
 * opens the matching end-of-trial screen on the current activity.
 */
class ExpiredSubscriptionObserver(
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    private val termiusStorage = TermiusStorage.getInstance()
    /**
     * The interactor, like the other fields, is built at construction, so ServiceLocator must
     * already supply secure storage before this observer is created.
     */
    private val expiredSubscriptionTypeInteractor =
        ExpiredSubscriptionTypeInteractor(ServiceLocator.getSecureStorage())
    /**
     * Holds the flag that, once set, stops the end-of-trial screen for the four individual expired
     * types.
     */
    private val trialPromoPrefs = TrialPromoPrefs(termiusStorage.insensitiveKeyValueRepository)

    // Pairs the current activity with the screen type, skipping the PIN screen
    private val screenTypeFlow = combineTransform(
        AppLifecycleTracker.currentActivityState,
        expiredSubscriptionTypeInteractor.observeType().asFlow()
    ) { activity, type ->
        if (activity == null) return@combineTransform
        // Emits nothing while the PIN lock screen is on top, so an end-of-trial screen is not
        // launched over it. The next activity change pairs the newest activity with the latest
        // type again.
        if (!isNotPinScreen(activity)) return@combineTransform
        emit(Pair(activity, type))
    }

    init {
        // Registering here makes onCreate below run when the lifecycle reaches CREATED, or right
        // away if it is already past that state.
        lifecycle.addObserver(this)
    }

    private fun handleExpiredSubscription(
        context: Context,
        type: ExpiredSubscriptionScreenType
    ) {
        when (type) {
            ExpiredSubscriptionScreenType.ExpiredGitHubStudent,
            ExpiredSubscriptionScreenType.ExpiredGitHubTeacher,
            ExpiredSubscriptionScreenType.ExpiredProTrial,
            ExpiredSubscriptionScreenType.ExpiredProPaid -> {
                // Once the promo flag is set, student, teacher, trial and paid expiries open
                // nothing. The two team-owner trial types below have no such check.
                if (trialPromoPrefs.isShown()) {
                    return
                }
                startEndOfTrialFlow(
                    context,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.ChoosePlan(
                        isGoToTrialOptionSelected = false,
                        chosePlanSource = Avo.ChoosePlanSource.TRIAL_EXPIRED
                    )
                )
            }
            is ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner,
            is ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner -> {
                startEndOfTrialFlow(
                    context,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.ChoosePlan(
                        isGoToTrialOptionSelected = false,
                        chosePlanSource = Avo.ChoosePlanSource.TRIAL_EXPIRED
                    )
                )
            }
            ExpiredSubscriptionScreenType.ExpiredTeamMember -> {
                startEndOfTrialFlow(
                    context,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.ExpiredTeamMemberFlow
                )
            }
            ExpiredSubscriptionScreenType.ExpiredTeamOwner -> {
                startEndOfTrialFlow(
                    context,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.ExpiredTeamOwnerFlow
                )
            }
            ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade -> {
                /*
                 * The downgrade screen is shown by PendingTeamActionObserver
                 */
            }
            ExpiredSubscriptionScreenType.ExpiredEnterprise -> {
                startEndOfTrialFlow(
                    context,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.ExpiredEnterpriseFlow
                )
            }
            /*
             * We should not show additional screens
             */
            ExpiredSubscriptionScreenType.UndefinedType -> {}
        }
    }

    /**
     * Used negated in the flow above; it is true for every activity except PinScreenActivity.
     */
    private fun isNotPinScreen(activity: Activity) = activity !is PinScreenActivity

    private fun startEndOfTrialFlow(
        context: Context,
        flow: EndOfTrialActivity.ExpiredSubscriptionFlow
    ) {
        EndOfTrialActivity.start(context, flow)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and restarted when it
            // returns. A restart re-reads the latest activity and type, so a screen may be started
            // again for a type already handled.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenTypeFlow.collect { result ->
                    handleExpiredSubscription(result.first, result.second)
                }
            }
        }
    }
}
