package plan

/** What the expired team-owner screen asks of its host: close, log out, or renew on a billing page. */
sealed interface ExpiredScreenAction {

    data object Close : ExpiredScreenAction

    data object Logout : ExpiredScreenAction

    data class Renew(val url: String) : ExpiredScreenAction
}
