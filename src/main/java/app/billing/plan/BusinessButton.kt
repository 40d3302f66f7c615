package app.billing.plan

/** The Business plan's bottom buttons: a free trial of so many days, buying, or upgrading to it. */
sealed interface BusinessButton : PlanChangeEvent {
    data class Available(val trialDays: Int) : BusinessButton
    data object Unavailable : BusinessButton
    data object Upgrade : BusinessButton
}
