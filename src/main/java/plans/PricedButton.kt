package plans

import app.billing.plan.PlanChangeEvent

/** The Pro plan's bottom buttons: its price for the chosen term, or why it can't be bought. */
sealed interface PricedButton : PlanChangeEvent {
    data class MonthlyPrice(val price: String) : PricedButton
    data class AnnualPrice(val price: String) : PricedButton
    data object Active : PricedButton
    data object TeamOwner : PricedButton
    data object TrialTeamOwnerWithPro : PricedButton
}
