package plan

/** What the waiting-for-payment screen asks of its host: back, back to the plans, open a page, or close. */
sealed interface ScreenAction {

    data object Back : ScreenAction

    data object BackToPlans : ScreenAction

    data class OpenUrl(val url: String) : ScreenAction

    data object Close : ScreenAction
}
