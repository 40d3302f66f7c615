/*
 * Hands out one process-wide repository whose per-vault logs switch calls all go, by delegation,
 * to the database's vaultLogsSettingsDao.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase

/**
 * The per-vault session logs switches, as stored in the app's database.
 */
class SessionLogsSettingsRepository private constructor(
    dao: VaultLogsSettingsDao,
) : VaultLogsSettingsDao by dao {
    companion object {
        @Volatile
        private var instance: SessionLogsSettingsRepository? = null

        @JvmStatic
        fun getInstance(): SessionLogsSettingsRepository =
            instance ?: synchronized(this) {
                instance ?: SessionLogsSettingsRepository(
                    AppDatabase.getInstance(TermiusApplication.getTermiusAppContext()).vaultLogsSettingsDao()
                ).also { instance = it }
            }
    }
}
