package com.server.auditor.ssh.client.ui.base.data

import android.os.Parcelable
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import kotlinx.parcelize.Parcelize

/** The team pending action a [com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity] performs. */
sealed interface PerformTeamPendingActionsNavFlow : Parcelable {

    /** The team trial's owner waits while the team is downgraded to [downgradeToPlanType]. */
    @Parcelize
    data class TeamTrialOwnerAwaitingDowngradeFlow(
        val downgradeToPlanType: DowngradeToPlanType,
    ) : PerformTeamPendingActionsNavFlow
}
