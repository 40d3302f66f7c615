package com.server.auditor.ssh.client.ui.sessionlogs.domain

import app.sessionlog.VaultLogsSettingDbModel

/** The session logs switch of each vault (vault_logs_settings), by the vault's id. */
interface VaultLogsSettingsDao {

    suspend fun getAllSettings(): List<VaultLogsSettingDbModel>

    suspend fun getAll(): List<VaultLogsSettingDbModel> = getAllSettings()

    suspend fun getSettingByVaultId(id: Long): VaultLogsSettingDbModel?

    suspend fun insertOrReplace(setting: VaultLogsSettingDbModel)

    suspend fun deleteById(id: Long)

    /** Deletes the settings of [redundantIds] and stores [settings], in one transaction. */
    suspend fun replaceSettings(redundantIds: List<Long>, settings: List<VaultLogsSettingDbModel>)

    /** Deletes every vault's setting, as on logout. */
    suspend fun clear()

    companion object {
        fun getInstance(context: android.content.Context): VaultLogsSettingsDao =
            com.server.auditor.ssh.client.room.AppDatabase.getInstance(context).vaultLogsSettingsDao()
    }
}
