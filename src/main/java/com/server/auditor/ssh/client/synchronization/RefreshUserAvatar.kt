package com.server.auditor.ssh.client.synchronization

import android.net.Uri
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase

// Part of refreshUserAvatar: returns the user's avatar, downloading it when needed.
internal suspend fun SyncIntentService.refreshUserAvatar(
    getOrDownloadUserAvatarUseCase: GetOrDownloadUserAvatarUseCase,
    userId: Long,
): Uri? {
    // Uses the application context so the download does not hold on to this service's context.
    val context = TermiusApplication.getTermiusAppContext()
    // A null result means no avatar is available for this user.
    return getOrDownloadUserAvatarUseCase.execute(context, userId)
}
