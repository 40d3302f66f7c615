package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.connections.SessionLogsAndLastConnectionsRepository
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogDbModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J48: the session logs are listed with the connection each records, and the logs picked in the
 * list are deleted with their files.
 */
@RunWith(RobolectricTestRunner::class)
class ViewSessionLogsTest {

    // The database and its repositories are one per process (other tests open them too): reset both ways.
    @Before
    @After
    fun closeDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        for (repository in listOf(LastConnectionRepository::class.java, SessionLogRepository::class.java, SessionLogsAndLastConnectionsRepository::class.java)) {
            repository.declaredFields.first { it.name.equals("instance", ignoreCase = true) }.apply { isAccessible = true }.set(null, null)
        }
    }

    private fun connection(title: String) = LastConnectionDbModel(
        title = title, username = "root", host = "127.0.0.1", connectionType = "ssh", errorMessage = null,
        startupSnippetExpression = null, colorScheme = null, charset = null, localShellPath = null,
        localShellArgc = null, hostOs = null, moshServerCommand = null, deviceId = null, proxyType = null,
        proxyHost = null, proxyPort = null, proxyUsername = null, proxyPassword = null, envVariables = null,
        _encryptedWith = null, hostLocalId = 1, createdAt = "2026-12-14", updatedAt = null, timestamp = null,
        actorId = null, customTags = emptyList(), protocol = null, sessionLogFilename = title,
        sessionLogFileSecretKey = null, sessionLogFileStatus = SessionLogFileStatus.UPLOADED,
    )

    @Test
    fun listsLogsWithTheirConnectionsAndDeletesThePickedOnes() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val files = SessionLogsStorageRepository()
        val sessionLogs = SessionLogRepository.getInstance()
        val ids = listOf("web", "db").map { title ->
            val id = LastConnectionRepository.getInstance().insertConnection(connection(title))
            File(files.getSessionLogPath(context, title)!!).writeText("log of $title")
            SessionLogInserter(sessionLogs, SessionLogsUploader(
                com.server.auditor.ssh.client.app.TermiusStorage.getInstance(), LastConnectionRepository.getInstance(), sessionLogs, files,
            )).insertSessionLog(connection(title).copy(id = id), 12, "2026-12-14T03:00:00Z", "sum")
            id
        }
        val list = SessionLogsAndLastConnectionsRepository.getInstance()
        assertEquals(listOf("web", "db"), list.lastConnections.first().map { it.lastConnection.title })
        assertEquals(12L, list.getByLastConnectionId(ids[0])!!.sessionLog.size)

        SessionLogsCleaner2(list, files, sessionLogs).deleteSessionLogs(context, listOf(ids[0]))
        assertNull(files.findSessionLog(context, "web"))
        assertEquals(listOf("db"), list.lastConnections.first().map { it.lastConnection.title })
    }
}
