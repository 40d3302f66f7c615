package downgradeerror

/**
 * What the team-trial owner's downgrade error screen asks for.
 */
sealed interface DowngradeErrorAction {

    data object Retry : DowngradeErrorAction

    data object Logout : DowngradeErrorAction

    data class OpenContactSupportUrl(val url: String) : DowngradeErrorAction
}
