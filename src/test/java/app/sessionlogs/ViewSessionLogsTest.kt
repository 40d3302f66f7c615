package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.connections.SessionLogsAndLastConnectionsRepository
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogBookmark
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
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
 * J48: the session logs are listed with the connection each records, a log is bookmarked with a
 * comment, and the logs picked in the list are deleted with their files.
 */
@RunWith(RobolectricTestRunner::class)
class ViewSessionLogsTest {

    // The database and its repositories are one per process (other tests open them too): reset both ways.
    @Before
    @After
    fun closeDatabase() = resetSessionLogsDatabase()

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
    fun listsBookmarksAndDeletesLogs() = runBlocking {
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

        // A comment is bookmarked only for a signed-in user; it is trimmed.
        val storage = com.server.auditor.ssh.client.app.TermiusStorage.getInstance()
        val bookmarks = SessionLogBookmarkUpdater(
            sessionLogs, LastConnectionRepository.getInstance(),
            LastConnectionVaultChecker(storage, LastConnectionRepository.getInstance(), VaultKeyAccessChecker()),
            AnalyticsTracker.getInstance(),
        )
        bookmarks.updateSessionLogBookmark(ids[1], "  deploy  ")
        assertNull(sessionLogs.getSessionLogById(ids[1])!!.bookmark)
        storage.insensitiveKeyValueRepository.edit().putInt("user_profile_user_id", 5).commit()
        bookmarks.updateSessionLogBookmark(ids[1], "  deploy  ")
        assertEquals(SessionLogBookmark("deploy", 1), sessionLogs.getSessionLogById(ids[1])!!.bookmark)

        SessionLogsCleaner2(list, files, sessionLogs).deleteSessionLogs(context, listOf(ids[0]))
        assertNull(files.findSessionLog(context, "web"))
        assertEquals(listOf("db"), list.lastConnections.first().map { it.lastConnection.title })
    }
}
