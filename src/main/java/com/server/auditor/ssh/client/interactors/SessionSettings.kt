package com.server.auditor.ssh.client.interactors

import app.di.AppPreferences

/**
 * The notifications the feed has shown (key exchange requests), kept by id under
 * "shown_notification_ids".
 */
class SessionSettings(private val insensitiveKeyValueRepository: AppPreferences) {

    fun markNotificationShown(id: Int) {
        val shown = insensitiveKeyValueRepository.getStringSet(KEY_SHOWN_NOTIFICATION_IDS, emptySet()).orEmpty()
        insensitiveKeyValueRepository.edit().putStringSet(KEY_SHOWN_NOTIFICATION_IDS, shown + id.toString()).apply()
    }

    companion object {
        private const val KEY_SHOWN_NOTIFICATION_IDS = "shown_notification_ids"
    }
}
