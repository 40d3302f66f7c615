package com.server.auditor.ssh.client.ui.chooseplan.domain

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.models.TeamMemberInvitationStatus
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import timber.log.Timber

// The keep-team-members step's view model calls the use cases and the analytics
// under the names and forms of another version of them; these are those calls, over the members the tree has.

/**
 * The member row's avatar placeholder, a drawable (the row hands it to the image loader as its
 * placeholder): one of the plain avatars, picked by the colour the use case gives the member, so the
 * same member always gets the same one.
 */
internal fun GetUserAvatarColorUseCase.getAvatarColor(userId: Long, username: String): Int =
    AVATAR_PLACEHOLDERS[Math.floorMod(execute(userId.toInt(), username), AVATAR_PLACEHOLDERS.size)]

private val AVATAR_PLACEHOLDERS = intArrayOf(
    R.drawable.ic_simple_avatar_1,
    R.drawable.ic_simple_avatar_2,
    R.drawable.ic_simple_avatar_3,
    R.drawable.ic_simple_avatar_4,
    R.drawable.ic_simple_avatar_5,
)

internal fun GetUserAvatarInitialsUseCase.getAvatarInitials(username: String, fullName: String?): String =
    execute(username, fullName)

/** The cache keeps the team's members only: none of them is a pending invitation. */
internal val TeamMembersOnlineCacheRepository.TeamUser.invitationStatus: TeamMemberInvitationStatus?
    get() = null

internal fun AnalyticsTracker.trackBuyProPressed(subscriptionTerm: ChoosePlanSubscriptionTerm) {
    Timber.d("Analytics event: buy Pro pressed (%s)", subscriptionTerm)
}

internal fun AnalyticsTracker.trackKeepTeamPressed(subscriptionTerm: ChoosePlanSubscriptionTerm) {
    Timber.d("Analytics event: keep team pressed (%s)", subscriptionTerm)
}

internal fun AnalyticsTracker.trackDowngradeRemoveMembers(removeForStarter: Boolean) {
    Timber.d("Analytics event: remove members to downgrade (for Starter: %s)", removeForStarter)
}
