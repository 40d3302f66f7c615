/*
 * Names each request the keep-team-members step can send its screen; two of them carry the billing
 * link or the plan to fall back to.
 */
package endoftrial

import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType

/** What the keep-team-members step asks its screen to do. */
sealed interface EndOfTrialScreenAction {
    data object Back : EndOfTrialScreenAction

    data class OpenBillingUrl(val url: String) : EndOfTrialScreenAction

    data object BuyProMonthly : EndOfTrialScreenAction

    data object BuyProAnnually : EndOfTrialScreenAction

    data class DeactivateToPlan(val deactivateToPlanType: DeactivateToPlanType) : EndOfTrialScreenAction
}
