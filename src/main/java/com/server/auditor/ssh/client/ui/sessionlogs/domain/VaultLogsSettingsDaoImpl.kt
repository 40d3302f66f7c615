/*
 * Implements the vault settings DAO directly on Room's SQLiteConnection. Private connection
 * helpers prepare, bind and step the statements. Each public method runs them inside
 * performSuspending: reads are read-only with no transaction, and writes are writable inside one.
 * A row holds the vault_remote_id and an is_enabled flag kept as 0 or 1.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.sessionlog.VaultLogsSettingDbModel

/** Room DAO for the vault_logs_settings table. */
class VaultLogsSettingsDaoImpl(private val database: RoomDatabase) : VaultLogsSettingsDao {

    /**
     * Reads column 0 as the vault id and column 1 as the flag. It binds the id to the first
     * placeholder only when one is given, so SQL without a placeholder is passed with a null id.
     * use closes the statement even if a step throws.
     */
    private fun SQLiteConnection.select(sql: String, id: Long? = null): List<VaultLogsSettingDbModel> =
        prepare(sql).use { statement ->
            if (id != null) statement.bindLong(1, id)
            buildList {
                // Only a stored 1 counts as enabled: 0, or any other value such as 2, maps to
                // false.
                while (statement.step()) add(VaultLogsSettingDbModel(statement.getLong(0), statement.getLong(1) == 1L))
            }
        }

    private fun SQLiteConnection.insert(setting: VaultLogsSettingDbModel) {
        // OR REPLACE makes a row that clashes with an existing one on a unique key replace that
        // row instead of failing.
        prepare("INSERT OR REPLACE INTO vault_logs_settings (vault_remote_id, is_enabled) VALUES (?, ?)").use {
            it.bindLong(1, setting.vaultRemoteId)
            it.bindLong(2, if (setting.isEnabled) 1 else 0)
            it.step()
        }
    }

    private fun SQLiteConnection.delete(id: Long) {
        prepare("DELETE FROM vault_logs_settings WHERE vault_remote_id = ?").use {
            it.bindLong(1, id)
            it.step()
        }
    }

    override suspend fun getAllSettings() =
        performSuspending(database, true, false) { it.select("SELECT vault_remote_id, is_enabled FROM vault_logs_settings") }

    override suspend fun getSettingByVaultId(id: Long) = performSuspending(database, true, false) {
        it.select("SELECT vault_remote_id, is_enabled FROM vault_logs_settings WHERE vault_remote_id = ?", id).firstOrNull()
    }

    override suspend fun insertOrReplace(setting: VaultLogsSettingDbModel) {
        performSuspending(database, false, true) { it.insert(setting) }
    }

    override suspend fun deleteById(id: Long) {
        performSuspending(database, false, true) { it.delete(id) }
    }

    override suspend fun clear() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM vault_logs_settings").use { it.step() }
        }
    }

    /**
     * Deletes run before inserts, so an id that is in both lists ends with its new setting.
     * Because all of it runs in one transaction, a failure partway leaves the table as it was.
     */
    override suspend fun replaceSettings(redundantIds: List<Long>, settings: List<VaultLogsSettingDbModel>) {
        performSuspending(database, false, true) { connection ->
            redundantIds.forEach { connection.delete(it) }
            settings.forEach { connection.insert(it) }
        }
    }
}
