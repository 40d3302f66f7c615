package app.billing.plan

/** The Team plan's bottom buttons: a free trial of so many days, buying, or the plan in use. */
sealed interface TeamButtonState : PlanChangeEvent {
    data class Available(val trialDays: Int) : TeamButtonState
    data class Enabled(val isEnabled: Boolean) : TeamButtonState
    data object Team : TeamButtonState
    data object Business : TeamButtonState
}
