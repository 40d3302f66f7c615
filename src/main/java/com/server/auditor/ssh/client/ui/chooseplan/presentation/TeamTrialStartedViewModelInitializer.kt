/*
 * Creates the team-trial-started view model from the extendedUntilDate of the route, with a new
 * instance each time invoke runs.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel

class TeamTrialStartedViewModelInitializer(
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // Any subtype other than TeamTrialSuccessfullyCreatedScreenRoute throws
        // ClassCastException, even though the view model's name refers to a started trial.
        val firstRoute = route as EndOfTrialRoute.TeamTrialSuccessfullyCreatedScreenRoute
        return EndOfTrialTeamTrialStartedViewModel(
            firstRoute.extendedUntilDate
        )
    }
}
