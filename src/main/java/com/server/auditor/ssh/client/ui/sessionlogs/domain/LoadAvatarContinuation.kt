/*
 * Makes sure a session log item's account user has an avatar URI. When the URI is missing, it is
 * fetched or downloaded through the view model's use case, and a copy of the item is returned.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import app.sessionlog.AccountState
import app.sessionlog.SessionLogItem

internal class LoadAvatarContinuation(
    private val sessionLogItem: SessionLogItem,
    private val model: SessionLogsViewModel
) {
    suspend operator fun invoke(): SessionLogItem {
        val user = sessionLogItem.user
        // Only account-data users carry an avatar; any other user state is returned unchanged.
        if (user is AccountState.AccountData) {
            // An avatar URI that is already present is reused, so no fetch takes place.
            if (user.avatarUri != null) {
                return sessionLogItem
            } else {
                val uri = model.getOrDownloadUserAvatarUseCase.execute(model.application, user.userId)
                // The copy changes only the user's avatar URI; every other field passes through
                // unchanged.
                return sessionLogItem.copy(
                    sessionLogItem.sessionLogLastConnectionId,
                    user.copy(user.userId, uri, user.avatarPlaceholderResId, user.userEmail, user.userFullName, user.userInitials),
                    sessionLogItem.meltaRen, sessionLogItem.hostname, sessionLogItem.hostTags,
                    sessionLogItem.sessionCreationDate, sessionLogItem.sessionTimeRange,
                    sessionLogItem.userDeviceName, sessionLogItem.userIpAddress, sessionLogItem.bookmarkState,
                )
            }
        } else return sessionLogItem
    }
}
