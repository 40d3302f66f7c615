package app.billing.plan

/** What the expired-enterprise notice asks of its host: close, or open a page. */
sealed interface ScreenAction {

    data object Close : ScreenAction

    data class OpenUrl(val url: String) : ScreenAction
}
