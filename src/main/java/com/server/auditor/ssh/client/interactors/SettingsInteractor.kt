package com.server.auditor.ssh.client.interactors

import app.di.AppPreferences

/**
 * The debug panel's switch for the new app's announcement, kept in the insensitive store.
 */
class SettingsInteractor(
    private val insensitiveKeyValueRepository: AppPreferences,
    private val isSyncEnabled: () -> Boolean
) {

    val isDebugEnabled: Boolean
        get() = insensitiveKeyValueRepository.getBoolean(KEY_ANNOUNCEMENT_ENABLED, false)

    fun setHostsSynced(enabled: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean(KEY_ANNOUNCEMENT_ENABLED, enabled).apply()
    }

    companion object {
        private const val KEY_ANNOUNCEMENT_ENABLED = "new_app_announcement_enabled"
    }
}
