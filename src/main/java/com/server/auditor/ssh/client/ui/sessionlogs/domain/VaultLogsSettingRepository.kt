package com.server.auditor.ssh.client.ui.sessionlogs.domain

import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase

/** The vaults' session logs switches (vault_logs_settings) of the app's database. */
object VaultLogsSettingRepository {

    fun getInstance(): VaultLogsSettingsDao =
        AppDatabase.getInstance(TermiusApplication.getTermiusAppContext()).vaultLogsSettingsDao()
}
