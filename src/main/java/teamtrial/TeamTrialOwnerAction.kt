package teamtrial

/**
 * What the team-trial owner's downgrade error screen asks for.
 */
sealed interface TeamTrialOwnerAction {

    data object RetryRequest : TeamTrialOwnerAction

    data object Logout : TeamTrialOwnerAction

    /**
     * The page the screen opens: the contact support page the view model reads.
     */
    data class ShowError(val error: String) : TeamTrialOwnerAction
}
