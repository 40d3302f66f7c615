package com.server.auditor.ssh.client.repositories.backupandsync

import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * The Backup & Sync settings: whether the vault data is synced with the cloud.
 */
class BackUpAndSyncPreferencesRepository(private val termiusStorage: TermiusStorage) {

    fun isEnabled(): Boolean = termiusStorage.isSyncEnabled()

    /** Notes that the Backup & Sync promo was shown. */
    fun markPromoShown() {
        termiusStorage.getPreferences().edit().putBoolean("backup_and_sync_promo_shown", true).apply()
    }
}
