/*
 * Hands out one process-wide Room database, built from the application context, that opens older
 * files by running migrations from version 1 up to VERSION. It also declares the DAOs that
 * AppDatabase_Impl supplies. Callers reach it through getInstance or getDatabase, which return the
 * same object, and then ask it for a DAO.
 */
package com.server.auditor.ssh.client.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.alvanex.DeviceKeyDao
import app.alvanex.HardwareDeviceBoundKeyDao
import app.alvanex.LocalDeviceKeyRepository
import app.alvanex.MelsaLiaRepository
import app.alvanex.MelsaLiaRepository2
import app.alvanex.SyncSteps
import app.database.migrations.Migration10To11
import app.hosts.model.FileTransferResolver
import app.hosts.model.HostDao
import app.hosts.model.LastConnectionDao
import app.hosts.model.SessionLogsAndLastConnectionsDao
import com.server.auditor.ssh.client.ui.sessionlogs.domain.VaultLogsSettingsDao
import app.hosts.model.SessionLogDao
import app.sessionlogs.SessionLogChunkUploadDao
import app.hosts.model.TeamDevicesDao
import app.hosts.model.VaultKeyDao
import app.database.migrations.Migration11To12
import app.database.migrations.Migration12To13
import app.database.migrations.Migration13To14
import app.database.migrations.Migration14To15
import app.database.migrations.Migration15To16
import app.database.migrations.Migration16To17
import app.database.migrations.Migration17To18
import app.database.migrations.Migration18To19
import app.database.migrations.Migration19To20
import app.database.migrations.Migration1To2
import app.database.migrations.Migration2To3
import app.database.migrations.Migration3To4
import app.database.migrations.Migration4To10

/**
 * The Room database of the app's own records (vaults, connection history, session logs, SSH ID
 * keys and devices). The entities and DAOs are hand-made: [AppDatabase_Impl] holds the schema of
 * [VERSION] and the DAO implementations; older files are brought up by the migrations, where
 * [Migration4To10] stands for the steps between 4 and 10.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun hardwareDeviceBoundKeyDao(): HardwareDeviceBoundKeyDao

    abstract fun deviceKeyDao(): DeviceKeyDao

    abstract fun localDeviceKeyRepository(): LocalDeviceKeyRepository

    /**
     * Declared as a property, not a function like the others; the implementation backs it with a
     * lazily built instance.
     */
    abstract val melsaLiaDao: MelsaLiaRepository

    abstract fun melsaLiaRepository(): MelsaLiaRepository2

    abstract fun syncSteps(): SyncSteps

    /**
     * Returns exactly what syncSteps() returns, so both names reach the same instance.
     */
    fun syncStepsDao(): SyncSteps = syncSteps()

    abstract fun hostInteractionDao(): HostDao

    abstract fun teamDevicesDao(): TeamDevicesDao

    abstract fun fileTransferResolver(): FileTransferResolver

    abstract fun sessionLogDao(): SessionLogDao

    abstract fun sessionLogUploadChunksDao(): SessionLogChunkUploadDao

    abstract fun vaultKeyDao(): VaultKeyDao

    abstract fun lastConnectionDao(): LastConnectionDao

    abstract fun vaultLogsSettingsDao(): VaultLogsSettingsDao

    abstract fun sessionLogsAndLastConnectionsDao(): SessionLogsAndLastConnectionsDao

    companion object {
        /**
         * Must equal the last migration's target. Room opens an older file by chaining migrations
         * from its stored version up to this one, and without a full chain, say from 12 to 20,
         * opening fails.
         */
        const val VERSION = 20
        const val DATABASE_NAME = "app_database.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The application context keeps the singleton from holding on to an Activity or
                // another short-lived context.
                instance ?: build(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase = getInstance(context)

        /**
         * Each Migration object covers its own step, so a file at version 4 runs Migration4To10
         * and then each step from 10To11 up to 19To20.
         */
        private fun build(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .addMigrations(
                    Migration1To2(), Migration2To3(), Migration3To4(), Migration4To10(),
                    Migration10To11(), Migration11To12(), Migration12To13(), Migration13To14(),
                    Migration14To15(), Migration15To16(), Migration16To17(), Migration17To18(),
                    Migration18To19(), Migration19To20(),
                )
                .build()
    }
}
