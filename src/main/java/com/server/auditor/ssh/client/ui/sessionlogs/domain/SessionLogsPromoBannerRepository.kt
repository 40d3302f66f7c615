package com.server.auditor.ssh.client.ui.sessionlogs.domain

import androidx.lifecycle.asFlow
import app.di.ServiceLocator
import app.utils.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The feature the session logs screen's banner promotes for the signed-in account (the account
 * data's session_logs_banner_type), kept in the preferences; none when nothing is stored.
 */
class SessionLogsPromoBannerRepository(
    private val liveSharedPreferences: PreferenceStore = ServiceLocator.getSecureStorage(),
) {

    enum class SessionLogsPromoBannerType {
        ENABLE_SYNC,
        ENABLE_SHARING,
        ENABLE_RETENTION;

        /** The name the promotions debugger lists the promotion under. */
        val promoType: String
            get() = name
    }

    fun getBannerTypeFlow(): Flow<SessionLogsPromoBannerType?> =
        liveSharedPreferences.stringPreference(KEY_BANNER_TYPE, "").asFlow().map { stored ->
            SessionLogsPromoBannerType.entries.find { it.name.equals(stored, ignoreCase = true) }
        }

    /** The promotions debugger sets the banner; null stores none. */
    fun setBannerType(type: SessionLogsPromoBannerType?) {
        liveSharedPreferences.preferences.edit().putString(KEY_BANNER_TYPE, type?.name ?: "").apply()
    }

    private companion object {
        const val KEY_BANNER_TYPE = "session_logs_banner_type"
    }
}
