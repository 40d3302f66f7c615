/*
 * Creates the team-trial progress view model from the route alone. It passes on the team name, the
 * invitations, the create-team flag and the success-screen flag, in that order.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCreateTeamTrialProgressViewModel

class CreateTeamTrialProgressViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // Throws ClassCastException unless the route is a CreateTeamTrialProgressScreenRoute.
        val firstRoute = route as EndOfTrialRoute.CreateTeamTrialProgressScreenRoute
        return EndOfTrialCreateTeamTrialProgressViewModel(
            firstRoute.teamName,
            firstRoute.invitations,
            firstRoute.isNeedCreateTeam,
            firstRoute.isNeedShowSuccessScreen
        )
    }
}
