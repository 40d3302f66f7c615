/*
 * Each expired-subscription screen is a singleton object, except the two trial-team-owner cases.
 * Those are data classes that carry whether the team has members and shared groups, so a when over
 * this sealed class must handle every case.
 */
package com.server.auditor.ssh.client.models

/** Which expired-subscription screen the account's stored expiry type asks for. */
sealed class ExpiredSubscriptionScreenType {
    data object UndefinedType : ExpiredSubscriptionScreenType()
    data object ExpiredProPaid : ExpiredSubscriptionScreenType()
    data object ExpiredProTrial : ExpiredSubscriptionScreenType()
    data object ExpiredEnterprise : ExpiredSubscriptionScreenType()
    data object ExpiredTeamOwner : ExpiredSubscriptionScreenType()
    data object ExpiredTeamMember : ExpiredSubscriptionScreenType()
    data object ExpiredGitHubStudent : ExpiredSubscriptionScreenType()
    data object ExpiredGitHubTeacher : ExpiredSubscriptionScreenType()
    data object TeamTrialOwnerAwaitingDowngrade : ExpiredSubscriptionScreenType()
    /**
     * Two instances are equal when both flags match.
     */
    data class ExpiredTrialTeamOwner(val hasTeamMembers: Boolean, val hasSharedGroups: Boolean) : ExpiredSubscriptionScreenType()
    data class ExpiredProPaidAndTrialTeamOwner(val hasTeamMembers: Boolean, val hasSharedGroups: Boolean) : ExpiredSubscriptionScreenType()
}
