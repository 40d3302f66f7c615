package com.server.auditor.ssh.client.ui.sessionlogs.domain

import app.sessionlog.AccountState
import app.sessionlog.SessionLogItem

internal class LoadAvatarContinuation(
    private val sessionLogItem: SessionLogItem,
    private val model: SessionLogsViewModel
) {
    /**
     * Only signed-in account users get an avatar; any other user state passes through unchanged.
     */
    suspend operator fun invoke(): SessionLogItem {
        val user = sessionLogItem.user
        if (user is AccountState.AccountData) {
            // An avatar already resolved is kept, so the use case runs at most once per item here.
            if (user.avatarUri != null) {
                return sessionLogItem
            } else {
                val uri = model.getOrDownloadUserAvatarUseCase.execute(model.application, user.userId)
                return sessionLogItem.copy(user = user.copy(avatarUri = uri))
            }
        } else return sessionLogItem
    }
}
