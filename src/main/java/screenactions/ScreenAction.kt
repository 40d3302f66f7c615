package screenactions

/** What the trial-extension-rejected screen asks of its host: back to the plans, or open a page. */
sealed interface ScreenAction {

    data object ChooseYourPlan : ScreenAction

    data class OpenUrl(val url: String) : ScreenAction
}
