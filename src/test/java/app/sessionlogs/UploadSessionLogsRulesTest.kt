package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogDbModel
import app.sessionlog.SessionLogUploadChunkDbModel
import app.sessionlogs.upload.SessionLogUploadManager
import androidx.work.ListenableWorker
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogChunkUploadStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the upload worker rests on: a log that needs no work succeeds at once, clearing its
 * leftover chunk rows; a log whose history row has no server id yet fails before any call to the
 * cloud and counts a retry, which the scheduler's backoff and its give-up limit read.
 */
@RunWith(RobolectricTestRunner::class)
class UploadSessionLogsRulesTest {

    @Before
    @After
    fun clearRows() = runBlocking {
        SessionLogRepository.getInstance().clearAll()
        LastConnectionRepository.getInstance().clearAll()
    }

    private fun connection(serverId: Long, status: SessionLogFileStatus) = LastConnectionDbModel(
        idOnServer = serverId,
        title = "web", username = "root", host = "127.0.0.1", connectionType = "ssh", errorMessage = null,
        startupSnippetExpression = null, colorScheme = null, charset = null, localShellPath = null,
        localShellArgc = null, hostOs = null, moshServerCommand = null, deviceId = null, proxyType = null,
        proxyHost = null, proxyPort = null, proxyUsername = null, proxyPassword = null, envVariables = null,
        _encryptedWith = null, hostLocalId = 1, createdAt = "2026-12-14", updatedAt = null, timestamp = null,
        actorId = null, customTags = emptyList(), protocol = null, sessionLogFilename = "web",
        sessionLogFileSecretKey = null, sessionLogFileStatus = status,
    )

    private suspend fun saveLog(serverId: Long, status: SessionLogFileStatus): Long {
        val id = LastConnectionRepository.getInstance().insertConnection(connection(serverId, status))
        SessionLogRepository.getInstance().insertSessionLog(
            SessionLogDbModel(id, -1, 10, "sum", "2026-12-14T03:00:00", "2026-12-14T03:00:00", SessionLogUploadStatus.CREATED, null, null, null, 0, 0)
        )
        return id
    }

    @Test
    fun aLogNeedingNoWorkSucceedsAndOneWithoutAServerIdCountsARetry() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val manager = SessionLogUploadManager(context)

        // No record at all: nothing to do.
        assertEquals(ListenableWorker.Result.success(), manager.uploadSessionLog(999))

        // Already uploaded: success, and the chunk rows an earlier run left are cleared.
        val uploaded = saveLog(40, SessionLogFileStatus.UPLOADED)
        val chunks = AppDatabase.getInstance(context).sessionLogUploadChunksDao() as SessionLogChunkDao
        chunks.insert(listOf(SessionLogUploadChunkDbModel(0, uploaded, 501, 1, 0, 10, "", "", "", null, SessionLogChunkUploadStatus.UPLOADING, 0, 0, 0)))
        assertEquals(ListenableWorker.Result.success(), manager.uploadSessionLog(uploaded))
        assertTrue(chunks.getChunksForSession(501).isEmpty())

        // The history sync has not given the row its server id: the run fails and counts a retry.
        val unsynced = saveLog(-1, SessionLogFileStatus.READY_TO_UPLOAD)
        assertEquals(ListenableWorker.Result.failure(), manager.uploadSessionLog(unsynced))
        assertEquals(1, SessionLogRepository.getInstance().getSessionLogById(unsynced)!!.retryCount)
        assertEquals(ListenableWorker.Result.failure(), manager.uploadSessionLog(unsynced))
        assertEquals(2, SessionLogRepository.getInstance().getSessionLogById(unsynced)!!.retryCount)
    }
}
