/*
 * Supplies the TeamDeactivationProgressViewModel with the deactivateToPlanType value read from a
 * TeamDeactivationProgressScreenRoute, building a new instance per call.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamDeactivationProgressViewModel

class TeamDeactivationProgressViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // The cast throws ClassCastException when the route is any other subtype.
        val firstRoute = route as EndOfTrialRoute.TeamDeactivationProgressScreenRoute
        return TeamDeactivationProgressViewModel(
            firstRoute.deactivateToPlanType
        )
    }
}
