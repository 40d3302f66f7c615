package app.billing.plan

import java.util.Date

/** Where the create-team-trial progress step goes once its request is answered. */
sealed class CreateTeamResult {
    /** The team trial runs until [extendedUntilDate]: the step goes on to the trial-started screen. */
    data class Success(val extendedUntilDate: Date) : CreateTeamResult()

    /** The request failed: the step opens the common error screen, whose retry asks again. */
    data object Failure : CreateTeamResult()

    /** Nothing more to show: the flow closes. */
    data object Cancelled : CreateTeamResult()
}
