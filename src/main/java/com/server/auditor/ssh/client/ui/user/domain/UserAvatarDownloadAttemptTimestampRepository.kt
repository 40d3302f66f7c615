package com.server.auditor.ssh.client.ui.user.domain

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.json.Json

/** When each team member's avatar was last asked for, kept in the preferences (JSON by user id). */
class UserAvatarDownloadAttemptTimestampRepository(
    private val jsonConverter: Json,
    private val appPreferences: SharedPreferences
) {
    /** Forgets every attempt, as when the account leaves its team. */
    fun clear() {
        appPreferences.edit { remove(KEY) }
    }

    private companion object {
        const val KEY = "user_avatar_download_attempt_timestamps"
    }
}
