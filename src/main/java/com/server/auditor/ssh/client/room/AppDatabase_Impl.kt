/*
 * Supplies AppDatabase by hand. The companion holds the current schema as SQL statements, the
 * table list and an identity hash derived from that SQL. The open delegate uses these to create a
 * fresh file, to wipe one, and to check a migrated file table by table against a scratch copy
 * built in memory. Each DAO is made once, on first request, with this database, and the combined
 * session-logs DAO is built from two of the others. Foreign keys are switched on for every opened
 * connection, so the cascade from session logs to upload chunks takes effect.
 */
package com.server.auditor.ssh.client.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import app.alvanex.DeviceKeyDao
import app.alvanex.HardwareDeviceBoundKeyDao
import app.alvanex.HardwareDeviceBoundKeyDaoImpl
import app.alvanex.LocalDeviceKeyDaoImpl
import app.alvanex.LocalDeviceKeyRepository
import app.alvanex.MelsaLiaDaoImpl
import app.alvanex.MelsaLiaDeviceDaoImpl
import app.alvanex.MelsaLiaRepository
import app.alvanex.MelsaLiaRepository2
import app.alvanex.RemoteDeviceBoundKeyDaoImpl
import app.alvanex.SyncSteps
import app.alvanex.SyncStepsImpl
import app.hosts.model.FileTransferResolver
import app.hosts.model.FileTransferResolverImpl
import app.hosts.model.HostDao
import app.hosts.model.HostDaoImpl
import app.hosts.model.LastConnectionDao
import app.hosts.model.LastConnectionDaoImpl
import app.hosts.model.SessionLogsAndLastConnectionsDao
import app.hosts.model.SessionLogsAndLastConnectionsDaoImpl
import com.server.auditor.ssh.client.ui.sessionlogs.domain.VaultLogsSettingsDao
import com.server.auditor.ssh.client.ui.sessionlogs.domain.VaultLogsSettingsDaoImpl
import app.hosts.model.SessionLogDao
import app.sessionlogs.SessionLogChunkDao
import app.sessionlogs.SessionLogChunkUploadDao
import app.hosts.model.SessionLogDaoImpl
import app.hosts.model.TeamDevicesDao
import app.hosts.model.TeamDevicesDaoImpl
import app.hosts.model.VaultKeyDao
import app.hosts.model.VaultKeyDaoImpl

/**
 * What Room's compiler would generate for [AppDatabase]: the schema of version
 * [AppDatabase.VERSION], its validation after a migration, and the DAOs. Found by Room.databaseBuilder
 * by its name.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still produce one DAO
     * per database instance.
     */
    private val hardwareDeviceBoundKeyDao by lazy { HardwareDeviceBoundKeyDaoImpl(this) }
    private val deviceKeyDao by lazy { LocalDeviceKeyDaoImpl(this) }
    private val localDeviceKeyRepository by lazy { RemoteDeviceBoundKeyDaoImpl(this) }
    private val melsaLiaDaoImpl by lazy { MelsaLiaDaoImpl(this) }
    private val melsaLiaDeviceDao by lazy { MelsaLiaDeviceDaoImpl(this) }
    private val syncSteps by lazy { SyncStepsImpl(this) }
    private val hostInteractionDao by lazy { HostDaoImpl(this) }
    private val teamDevicesDao by lazy { TeamDevicesDaoImpl(this) }
    private val fileTransferResolver by lazy { FileTransferResolverImpl(this) }
    private val sessionLogDao by lazy { SessionLogDaoImpl(this) }
    private val sessionLogUploadChunksDao by lazy { SessionLogChunkDao(this) }
    private val vaultKeyDao by lazy { VaultKeyDaoImpl(this) }
    private val lastConnectionDao by lazy { LastConnectionDaoImpl(this) }
    private val vaultLogsSettingsDao by lazy { VaultLogsSettingsDaoImpl(this) }
    /**
     * Wraps the two lazy DAOs above rather than the database itself, so its first use also builds
     * sessionLogDao and lastConnectionDao.
     */
    private val sessionLogsAndLastConnectionsDao by lazy { SessionLogsAndLastConnectionsDaoImpl(sessionLogDao, lastConnectionDao) }

    override fun hardwareDeviceBoundKeyDao(): HardwareDeviceBoundKeyDao = hardwareDeviceBoundKeyDao

    override fun deviceKeyDao(): DeviceKeyDao = deviceKeyDao

    override fun localDeviceKeyRepository(): LocalDeviceKeyRepository = localDeviceKeyRepository

    override val melsaLiaDao: MelsaLiaRepository
        get() = melsaLiaDaoImpl

    override fun melsaLiaRepository(): MelsaLiaRepository2 = melsaLiaDeviceDao

    override fun syncSteps(): SyncSteps = syncSteps

    override fun hostInteractionDao(): HostDao = hostInteractionDao

    override fun teamDevicesDao(): TeamDevicesDao = teamDevicesDao

    override fun fileTransferResolver(): FileTransferResolver = fileTransferResolver

    override fun sessionLogDao(): SessionLogDao = sessionLogDao

    override fun sessionLogUploadChunksDao(): SessionLogChunkUploadDao = sessionLogUploadChunksDao

    override fun vaultKeyDao(): VaultKeyDao = vaultKeyDao

    override fun lastConnectionDao(): LastConnectionDao = lastConnectionDao

    override fun vaultLogsSettingsDao(): VaultLogsSettingsDao = vaultLogsSettingsDao

    override fun sessionLogsAndLastConnectionsDao(): SessionLogsAndLastConnectionsDao = sessionLogsAndLastConnectionsDao

    /**
     * The same hash is passed as both identity hash and legacy hash. Room compares the hash stored
     * in room_master_table with it when opening a file whose version already equals VERSION.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // Runs only for a new file: the SCHEMA statements in order, then room_master_table
                // with row 42 holding the hash, which is the row Room reads back on later opens.
                SCHEMA.forEach { connection.execSQL(it) }
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Follows TABLES order, children first, so that with foreign keys on no parent
                // table is dropped while chunk rows still point at it. SQLite drops each table's
                // indexes along with the table.
                TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs on every open, after a file has been created or migrated.
            override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                // Lets Room watch TABLES for changes on this connection, so observers of queries
                // are told about writes.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Clears Room's full-text sync triggers before any migration runs; no table in
                // SCHEMA is a full-text table.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Each table of the migrated file must read as the same table made from SCHEMA.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // A throwaway in-memory database gets the exact SCHEMA statements, and use closes
                // it even when the loop below returns early.
                AndroidSQLiteDriver().open(":memory:").use { expected ->
                    SCHEMA.forEach { expected.execSQL(it) }
                    // Only listed tables are compared, so room_master_table and any table a
                    // migration leaves behind outside TABLES go unchecked.
                    for (table in TABLES) {
                        // TableInfo covers each column's type, nullability, primary key and
                        // default, plus foreign keys and indices. A migration that leaves out a
                        // column, or the unique index on session_logs, therefore fails here.
                        val want = TableInfo.read(expected, table)
                        val found = TableInfo.read(connection, table)
                        if (want != found) {
                            // The first differing table stops the check; Room then refuses to open
                            // the database and reports this text with both table descriptions.
                            return ValidationResult(false, "$table(...).\n Expected:\n$want\n Found:\n$found")
                        }
                    }
                }
                // Reached only when every table in TABLES matched.
                return ValidationResult(true, null)
            }
        }

    /**
     * The two empty maps mean no shadow tables and no views, and every name in TABLES can be
     * observed.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES)

    override fun clearAllTables() {
        // Passing true marks the tables as having foreign keys, so Room defers those checks while
        // it empties every table in TABLES. A table left out of TABLES is not cleared.
        performClear(true, *TABLES)
    }

    companion object {
        /** The tables of the current version, children before the tables they refer to. */
        val TABLES = arrayOf(
            "session_log_upload_chunks", "session_logs", "last_connections", "vaults",
            "session_log_analytics", "host_interaction", "ssh_id", "local_device_bound_keys",
            "remote_device_bound_keys", "ssh_id_devices", "hardware_device_bound_keys",
            "team_devices", "vault_logs_settings",
        )

        /** The schema of the current version, in the order it is made. */
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `vaults`(`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `remote_id` INTEGER NOT NULL, `original_key` INTEGER, `role` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `session_log_analytics`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_uuid` TEXT NOT NULL, `size` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `host_interaction`(`remote_host_id` INTEGER PRIMARY KEY NOT NULL, `last_interacted_at` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `last_connections`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_on_server` INTEGER NOT NULL, `title` TEXT, `username` TEXT, `host` TEXT, `port` INTEGER, `connection_type` TEXT, `connection_status` INTEGER NOT NULL, `error_message` TEXT, `start_up_snippet_expression` TEXT, `color_schema` TEXT, `charset` TEXT, `local_shell_path` TEXT, `local_shell_argc` TEXT, `host_os` TEXT, `is_use_mosh` INTEGER NOT NULL, `mosh_server_command` TEXT, `status` INTEGER NOT NULL, `device_id` INTEGER, `proxy_type` TEXT, `proxy_host` TEXT, `proxy_port` INTEGER, `proxy_username` TEXT, `proxy_password` TEXT, `env_variables` TEXT, `is_shared` INTEGER NOT NULL, `encrypted_with` INTEGER, `host_local_id` INTEGER, `created_at` TEXT NOT NULL, `updated_at` TEXT, `timestamp` TEXT, `actor_id` INTEGER, `custom_tags` TEXT NOT NULL, `protocol` TEXT, `session_log_filename` TEXT, `session_log_file_secret_key` TEXT, `session_log_file_status` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `session_logs`(`last_connection_id` INTEGER NOT NULL, `remote_id` INTEGER NOT NULL, `size` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `disconnected_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `upload_status` TEXT NOT NULL, `ip_address` TEXT, `location` TEXT, `bookmark_comment` TEXT, `bookmark_status` INTEGER, `retry_count` INTEGER NOT NULL DEFAULT 0, `last_attempt_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`last_connection_id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_logs_last_connection_id` ON `session_logs` (`last_connection_id`)",
            "CREATE TABLE IF NOT EXISTS `ssh_id`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `default_passkey_type` TEXT NOT NULL, `is_setup_completed` INTEGER NOT NULL, `all_devices_biometric` INTEGER NOT NULL, `sk_passkeys_enabled` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `local_device_bound_keys`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device` INTEGER NOT NULL, `public_key` TEXT NOT NULL, `private_key` TEXT NOT NULL, `biometric_alias` TEXT NULL, `type` TEXT NOT NULL, `biometric_type` TEXT NULL)",
            "CREATE TABLE IF NOT EXISTS `remote_device_bound_keys`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device` INTEGER NOT NULL, `public_key` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` TEXT NOT NULL, `biometric_type` TEXT NULL)",
            "CREATE TABLE IF NOT EXISTS `ssh_id_devices`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `device_type` TEXT NOT NULL, `name` TEXT NOT NULL, `is_current_device` INTEGER NOT NULL, `has_passkeys` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `hardware_device_bound_keys`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` INTEGER NOT NULL, `public_key` TEXT NOT NULL, `encrypted_metadata` TEXT NOT NULL, `label` TEXT NOT NULL, `created_at` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `session_log_upload_chunks`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_connection_id` INTEGER NOT NULL, `session_log_remote_id` INTEGER NOT NULL, `chunk_index` INTEGER NOT NULL, `chunk_offset_in_bytes` INTEGER NOT NULL, `chunk_size_in_bytes` INTEGER NOT NULL, `checksum` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `url_expires_at` TEXT NOT NULL DEFAULT '', `entity_tag` TEXT, `upload_status` TEXT NOT NULL, `last_attempt_at` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`last_connection_id`) REFERENCES `session_logs`(`last_connection_id`) ON DELETE CASCADE)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_log_upload_chunks_last_connection_id_chunk_index` ON `session_log_upload_chunks` (`last_connection_id`, `chunk_index`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_log_upload_chunks_session_log_remote_id_chunk_index` ON `session_log_upload_chunks` (`session_log_remote_id`, `chunk_index`)",
            "CREATE INDEX IF NOT EXISTS `index_session_log_upload_chunks_session_log_remote_id_upload_status` ON `session_log_upload_chunks` (`session_log_remote_id`, `upload_status`)",
            "CREATE TABLE IF NOT EXISTS `team_devices`(`id` INTEGER PRIMARY KEY NOT NULL, `device_type` TEXT NOT NULL, `name` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `vault_logs_settings`(`vault_remote_id` INTEGER PRIMARY KEY NOT NULL, `is_enabled` INTEGER NOT NULL)",
        )

        /**
         * The Java hashCode of all statements joined with newlines, written as unsigned hex: a
         * hash of -1 becomes "ffffffff" and 255 becomes "ff". Any change to any statement, even to
         * spacing, changes the hash, so editing SCHEMA without raising VERSION makes Room reject
         * files already at this version.
         */
        val IDENTITY_HASH: String = Integer.toHexString(SCHEMA.joinToString("\n").hashCode())
    }
}
