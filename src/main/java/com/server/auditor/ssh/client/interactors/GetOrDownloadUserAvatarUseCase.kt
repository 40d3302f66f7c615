package com.server.auditor.ssh.client.interactors

import android.content.Context
import android.net.Uri
import app.profile.AvatarRepository
import app.sync.AvatarCache
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository

/**
 * A team member's avatar: the copy cached on the device, else downloaded from the cloud and
 * cached; null when the user has none or it can't be had.
 */
class GetOrDownloadUserAvatarUseCase(
    private val memoryCache: AvatarCache,
    private val avatarRepository: AvatarRepository,
    private val userAvatarTimestampRepository: UserAvatarDownloadAttemptTimestampRepository,
) {

    suspend fun execute(context: Context, userId: Long): Uri? {
        memoryCache.findAvatarUri(context, userId)?.let { return it }
        val result = avatarRepository.fetchAvatar(userId.toInt())
        if (result !is AvatarRepository.AvatarResult.AvatarSuccessResult) {
            return null
        }
        if (!memoryCache.cacheAvatar(context, userId, result.avatarByteArray)) {
            return null
        }
        return memoryCache.findAvatarUri(context, userId)
    }

    /** The notifications feed's form: the sender's id as an Int. */
    suspend fun getOrDownloadAvatar(context: Context, userId: Int): Uri? = execute(context, userId.toLong())
}
