package actions

/** One-shot actions of the grace-period screen. */
sealed interface GracePeriodScreenAction {
    data object Close : GracePeriodScreenAction

    data class OpenBilling(val url: String) : GracePeriodScreenAction
}
