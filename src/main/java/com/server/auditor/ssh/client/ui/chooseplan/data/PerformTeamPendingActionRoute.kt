/*
 * Defines a closed set of two screen routes for a pending team action; each is both
 * kotlinx-serializable and Parcelable, so it can be encoded or stored in a Bundle.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data

import android.os.Parcelable
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface PerformTeamPendingActionRoute : Parcelable {

    @Serializable
    @Parcelize
    data object TeamTrialOwnerAwaitingDowngradeErrorScreenRoute : PerformTeamPendingActionRoute

    /**
     * Carries the plan type to downgrade to, while the error route carries no data and so is a
     * data object.
     */
    @Serializable
    @Parcelize
    data class TeamTrialOwnerAwaitingDowngradeScreenRoute(
        val downgradeToPlanType: DowngradeToPlanType
    ) : PerformTeamPendingActionRoute
}
