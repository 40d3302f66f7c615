/*
 * Builds the invite-members view model from the activity's application plus four flags read from
 * an InviteTeamMembersScreenRoute. The flags are back navigation, skipping invitations, creating a
 * team and showing the success screen, passed in that order.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialInviteMembersViewModel

class InviteMembersViewModelInitializer(
    private val activity: EndOfTrialActivity,
    private val route: EndOfTrialRoute
) : (CreationExtras) -> ViewModel {

    override fun invoke(p: CreationExtras): ViewModel {
        // A route of any other subtype throws ClassCastException here.
        val firstRoute = route as EndOfTrialRoute.InviteTeamMembersScreenRoute
        return EndOfTrialInviteMembersViewModel(
            activity.application,
            firstRoute.canNavigateBack,
            firstRoute.canSkipInvitationsStep,
            firstRoute.isNeedCreateTeam,
            firstRoute.isNeedShowSuccessScreen
        )
    }
}
