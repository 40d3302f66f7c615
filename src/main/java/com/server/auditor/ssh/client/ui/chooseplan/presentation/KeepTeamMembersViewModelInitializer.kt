/*
 * Builds the keep-team-members view model from the activity's application and three route values:
 * target action, subscription term and team member count, in that order. The route must be a
 * KeepTeamMembersScreenRoute, or the cast throws ClassCastException.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialKeepTeamMembersViewModel

class KeepTeamMembersViewModelInitializer(
    private val activity: EndOfTrialActivity,
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        val firstRoute = route as EndOfTrialRoute.KeepTeamMembersScreenRoute
        return EndOfTrialKeepTeamMembersViewModel(
            activity.application,
            firstRoute.targetAction,
            firstRoute.subscriptionTerm,
            firstRoute.teamMembersCount
        )
    }
}
