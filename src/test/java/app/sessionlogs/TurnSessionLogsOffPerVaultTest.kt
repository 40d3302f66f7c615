/*
 * Shows that a vault's logs-off setting, synced in by the server's remote vault id, drives two
 * parts. VaultLogsSettingsValidator decides whether a new log may be kept for a given vault.
 * VaultsWithLogsOffCleaner then deletes the existing files and records of connections belonging to
 * a logs-off vault, through VaultSessionLogsCleaner. The validator reads the setting that the
 * synchronizer stored in the same DAO.
 */
package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.connections.VaultRepository
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogDbModel
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The team turns session logs off for a vault: the setting comes from the server, new logs of
 * that vault are not kept, and the logs it already has are deleted; other vaults keep theirs.
 */
@RunWith(RobolectricTestRunner::class)
class TurnSessionLogsOffPerVaultTest {

    /**
     * Closes and forgets the database before and after the test, so the test works on its own
     * application's data.
     */
    @Before
    @After
    fun closeDatabase() = resetSessionLogsDatabase()

    /**
     * _encryptedWith ties a connection to a vault by a key value, and null means a personal
     * connection.
     */
    private fun connection(vaultKey: Long?, filename: String) = LastConnectionDbModel(
        title = filename, username = "root", host = "127.0.0.1", connectionType = "ssh", errorMessage = null,
        startupSnippetExpression = null, colorScheme = null, charset = null, localShellPath = null,
        localShellArgc = null, hostOs = null, moshServerCommand = null, deviceId = null, proxyType = null,
        proxyHost = null, proxyPort = null, proxyUsername = null, proxyPassword = null, envVariables = null,
        _encryptedWith = vaultKey, hostLocalId = 1, createdAt = "2026-12-14", updatedAt = null, timestamp = null,
        actorId = null, customTags = emptyList(), protocol = null, sessionLogFilename = filename,
        sessionLogFileSecretKey = null, sessionLogFileStatus = SessionLogFileStatus.READY_TO_UPLOAD,
    )

    @Test
    fun aVaultWithLogsOffKeepsNoLogs() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = AppDatabase.getInstance(context)
        val settings = database.vaultLogsSettingsDao()
        // The Ops vault has local id 7, remote id 70, and 77L as its fourth field, which the
        // connections below use as their key.
        val team = VaultKeyDbModel(7, "Ops", 70, 77L, "Owner", false, true)
        VaultRepository(database.vaultKeyDao()).saveVault(team)

        // The server names the vault by its remote id (70), not by the local one (7).
        VaultLogsSettingsSynchronizer(settings).syncSettingsFromApi(listOf(VaultLogsSettingApiPayload(70, false)))
        val validator = VaultLogsSettingsValidator(settings)
        // Ops has logs off, so a new log for it is refused.
        assertFalse(validator.validateSessionLog(team))
        // A null vault means a personal log, which is always kept.
        assertTrue(validator.validateSessionLog(null))
        assertTrue(validator.validateSessionLog(team.copy(8, "Dev", 80, 88L, "Owner", false, true)))
        // This vault's local id is 70 but its remote id is 80, and it is allowed. This shows the
        // setting is matched on the remote id, not the local one.
        assertTrue(validator.validateSessionLog(team.copy(70, "Dev", 80, 88L, "Owner", false, true)))

        // The logs the vault already has, files and records, are deleted; the personal one stays.
        val connections = LastConnectionRepository.getInstance()
        val sessionLogs = SessionLogRepository.getInstance()
        val files = SessionLogsStorageRepository()
        // One connection is in Ops under key 77 and one is personal. Each gets a file and a
        // never-sent record.
        for ((key, name) in listOf(77L to "ops", null to "mine")) {
            val id = connections.insertConnection(connection(key, name))
            File(files.getSessionLogPath(context, name)!!).writeText("log of $name")
            sessionLogs.insertSessionLog(SessionLogDbModel(id, -1, 10, "sum", "now", "now", SessionLogUploadStatus.CREATED, null, null, null, 0, 0))
        }
        val storage = TermiusStorage.getInstance()
        // The cleaner finds Ops through the vault table and its off setting, then removes that
        // vault's logs.
        VaultsWithLogsOffCleaner(storage, VaultRepository(database.vaultKeyDao()), settings,
            VaultSessionLogsCleaner(connections, sessionLogs, files)).deleteSessionLogsFromVault(context)

        assertEquals(null, files.findSessionLog(context, "ops"))
        assertTrue(files.findSessionLog(context, "mine") != null)
        // Only the personal connection's record is left.
        assertEquals(1, sessionLogs.getAllSessionLogs().size)
    }
}
