/*
 * Picks the PlanState to show after a subscription or trial has ended. For trials, resolveState
 * looks at the locally loaded user type, and for everything else at the screen type the interactor
 * reports. The class keeps no state, so every call reads its sources again.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import account.messages.UserTypeResolver
import app.billing.plan.PlanState
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType
import com.server.auditor.ssh.client.models.UserType
import promo.ExpiredSubscriptionTypeInteractor

internal class ExpiredSubscriptionStateResolver(
    private val accountUserTypeLocalInfoRepository: UserTypeResolver,
    private val expiredSubscriptionTypeInteractor: ExpiredSubscriptionTypeInteractor
) {
    suspend fun resolveState(isTrial: Boolean) = if (isTrial) {
        resolveTrialState()
    } else {
        resolveScreenType()
    }

    /**
     * Paid owner and enterprise screens get the paid-expired state. Student, teacher, team-member
     * and undefined screens share the upgrade state. Any screen type not listed here falls to the
     * free-trial-expired state, the same result as ExpiredTrialTeamOwner.
     */
    private fun resolveScreenType() = when (
        expiredSubscriptionTypeInteractor.getScreenType()
    ) {
        ExpiredSubscriptionScreenType.ExpiredProPaid,
        ExpiredSubscriptionScreenType.ExpiredTeamOwner,
        ExpiredSubscriptionScreenType.ExpiredEnterprise -> PlanState.PaidSubscriptionExpiredState.INSTANCE
        ExpiredSubscriptionScreenType.ExpiredGitHubStudent,
        ExpiredSubscriptionScreenType.ExpiredGitHubTeacher,
        ExpiredSubscriptionScreenType.ExpiredTeamMember,
        ExpiredSubscriptionScreenType.UndefinedType -> PlanState.UpgradeYourPlanState.INSTANCE
        is ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner -> PlanState.TeamTrialExpiredState.INSTANCE
        is ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner -> PlanState.FreeTrialExpiredState.INSTANCE
        else -> PlanState.FreeTrialExpiredState.INSTANCE
    }

    /**
     * Only ProTrial and BusinessTrialOwner users are offered the choose-plan state, and any other
     * user type gets the upgrade state.
     */
    private suspend fun resolveTrialState() = when (
        accountUserTypeLocalInfoRepository.loadUserType()
    ) {
        is UserType.ProTrial,
        is UserType.BusinessTrialOwner -> {
            PlanState.ChooseYourPlanState.INSTANCE
        }
        else -> {
            PlanState.UpgradeYourPlanState.INSTANCE
        }
    }
}
