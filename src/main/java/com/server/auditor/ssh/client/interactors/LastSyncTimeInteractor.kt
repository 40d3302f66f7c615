package com.server.auditor.ssh.client.interactors

import app.di.AppPreferences
import java.text.DateFormat
import java.util.Date

/**
 * The time of the last vault sync that ended well, kept under "last_sync_datetime" (the logout
 * removes it): the sync's result router resets it to now, the settings show it.
 */
class LastSyncTimeInteractor(private val insensitiveKeyValueRepository: AppPreferences) {

    fun reset() {
        insensitiveKeyValueRepository.edit().putLong(KEY_LAST_SYNC_DATETIME, System.currentTimeMillis()).apply()
    }

    /** The last sync's date and time, or null before the first sync. */
    fun getLastSyncTimeText(): String? {
        val time = insensitiveKeyValueRepository.getLong(KEY_LAST_SYNC_DATETIME, 0L)
        if (time == 0L) return null
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(time))
    }

    companion object {
        private const val KEY_LAST_SYNC_DATETIME = "last_sync_datetime"
    }
}
