/*
 * Builds history rows in LastConnectionRepository, together with their log files and session log
 * records, and runs NotSyncedSessionLogCollector over them. The five rows differ in file status,
 * in whether a file exists, and in their record's remote id. The test checks which rows come back
 * and what each case leaves in storage. A record's remote id of -1 marks a log never sent, and a
 * positive id marks one the server has.
 */
package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogDbModel
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The rules the re-upload of logs not yet sent rests on (NotSyncedSessionLogCollector, which
 * the history sync's upload step runs): a finished log ready to upload with no record gets one and
 * is collected, one whose record the server has is not; an uploaded log's file is deleted; a log
 * whose file is gone loses its never-sent record.
 */
@RunWith(RobolectricTestRunner::class)
class CollectNotSyncedSessionLogsTest {

    /**
     * The application context, which the storage repository uses to resolve log file paths.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val storage = SessionLogsStorageRepository()

    /**
     * The tables are cleared both before and after each test, so no test sees rows another one
     * left.
     */
    @Before
    @After
    fun clearRows() = runBlocking {
        SessionLogRepository.getInstance().clearAll()
        LastConnectionRepository.getInstance().clearAll()
    }

    /**
     * The row's sessionLogFilename is the name its log file is stored under, which links the row
     * to the file.
     */
    private fun connection(name: String, status: SessionLogFileStatus) = LastConnectionDbModel(
        idOnServer = 7,
        title = name, username = "root", host = "127.0.0.1", connectionType = "ssh", errorMessage = null,
        startupSnippetExpression = null, colorScheme = null, charset = null, localShellPath = null,
        localShellArgc = null, hostOs = null, moshServerCommand = null, deviceId = null, proxyType = null,
        proxyHost = null, proxyPort = null, proxyUsername = null, proxyPassword = null, envVariables = null,
        _encryptedWith = null, hostLocalId = 1, createdAt = "2026-12-14", updatedAt = null, timestamp = null,
        actorId = null, customTags = emptyList(), protocol = null, sessionLogFilename = name,
        sessionLogFileSecretKey = null, sessionLogFileStatus = status,
    )

    /**
     * Returns the connection's local id, which is also the first field of the session log record
     * and so links the two. A null remoteId means no record is written at all.
     */
    private suspend fun saveConnection(name: String, status: SessionLogFileStatus, withFile: Boolean, remoteId: Long?): Long {
        val id = LastConnectionRepository.getInstance().insertConnection(connection(name, status))
        if (withFile) File(storage.getSessionLogPath(context, name)!!).writeText("log of $name")
        if (remoteId != null) {
            SessionLogRepository.getInstance().insertSessionLog(
                SessionLogDbModel(id, remoteId, 10, "sum", "2026-12-14T03:00:00", "2026-12-14T03:00:00", SessionLogUploadStatus.CREATED, null, null, null, 0, 0)
            )
        }
        return id
    }

    @Test
    fun notSyncedLogsAreCollectedAndStaleOnesCleared() = runBlocking {
        val lastConnections = LastConnectionRepository.getInstance()
        val sessionLogs = SessionLogRepository.getInstance()
        // Every collaborator is a real instance over the shared repositories, so the collector
        // works on the rows made below.
        val collector = NotSyncedSessionLogCollector(
            lastConnections,
            sessionLogs,
            storage,
            SessionLogInserter(sessionLogs, SessionLogsUploader(TermiusStorage.getInstance(), lastConnections, sessionLogs, storage)),
            SessionLogChecksumCalculator(),
            SessionManager.getInstance(),
        )
        // A finished log that has a file but no record.
        val orphan = saveConnection("orphan", SessionLogFileStatus.READY_TO_UPLOAD, withFile = true, remoteId = null)
        saveConnection("sent", SessionLogFileStatus.READY_TO_UPLOAD, withFile = true, remoteId = 77)
        // A log still being written that has a never-sent record.
        val pending = saveConnection("pending", SessionLogFileStatus.WRITING, withFile = true, remoteId = -1)
        saveConnection("uploaded", SessionLogFileStatus.UPLOADED, withFile = true, remoteId = 78)
        // A ready log whose file is missing but whose record says it was never sent.
        val lost = saveConnection("lost", SessionLogFileStatus.READY_TO_UPLOAD, withFile = false, remoteId = -1)

        val collected = collector.loadNotSyncedSessionLogs(context).map { it.id }.toSet()

        // The orphan and the pending log are collected. The sent log is skipped because the server
        // has its record, the uploaded one because it is done, and the lost one because its file
        // is gone.
        assertEquals(setOf(orphan, pending), collected)
        // single() fails unless the collector made exactly one record for the orphan.
        val orphanRecord = sessionLogs.getSessionLogsByConnectionId(orphan).single()
        assertEquals(-1L, orphanRecord.remoteId)
        // The new record stores the checksum of the file on disk.
        assertEquals(SessionLogChecksumCalculator().calculateChecksum(storage.findSessionLog(context, "orphan")!!), orphanRecord.checksum)
        assertEquals(null, storage.findSessionLog(context, "uploaded"))
        assertTrue(sessionLogs.getSessionLogsByConnectionId(lost).isEmpty())
        // The sent log's file stays, since only an uploaded log's file is deleted.
        assertFalse(storage.findSessionLog(context, "sent") == null)
    }
}
