/*
 * Builds the navigation actions that leave the entities to share screen. The success action
 * carries the team id, the shared sections and an optional invited count; the error action carries
 * no arguments.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType

/** The entities screen's ways on: to the success screen, or to the internal error screen. */
class SetupTeamVaultEntitiesToShareScreenDirections private constructor() {

    class ActionToSuccessScreen(
        val teamId: Int,
        val sharedEntities: Array<SetupTeamVaultShareEntitiesSectionType<*>>,
    ) : NavDirections {
        /** Colleagues invited with the team, for the success screen to tell; none unless set. */
        private var invitedColleaguesCount: Int = 0

        /**
         * Returns the same instance so it can be chained onto actionToSuccessScreen. Because
         * arguments builds a new bundle on every read, a count set any time before navigating is
         * included.
         */
        fun setInvitedColleaguesCount(invitedColleaguesCount: Int): ActionToSuccessScreen {
            this.invitedColleaguesCount = invitedColleaguesCount
            return this
        }

        override val actionId: Int = R.id.action_setupTeamVaultEntitiesToShareScreen_to_setupTeamVaultSuccessScreen

        /**
         * The invitedColleaguesCount and sharedEntities keys match the ones
         * SetupTeamVaultSuccessScreenArgs.fromBundle reads back.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("teamId", teamId)
                putInt("invitedColleaguesCount", invitedColleaguesCount)
                putParcelableArray("sharedEntities", sharedEntities)
            }
    }

    companion object {
        @JvmStatic
        fun actionToSuccessScreen(
            teamId: Int,
            sharedEntities: Array<SetupTeamVaultShareEntitiesSectionType<*>>,
        ): ActionToSuccessScreen = ActionToSuccessScreen(teamId, sharedEntities)

        /**
         * The error screen gets no arguments; its Retry reports back through the previous back
         * stack entry's saved state under RETRY_RESULT_KEY.
         */
        @JvmStatic
        fun actionToInternalErrorScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_setupTeamVaultEntitiesToShareScreen_to_setupTeamVaultInternalErrorScreen)
    }
}
