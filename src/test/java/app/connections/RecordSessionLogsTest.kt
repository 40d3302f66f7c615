/*
 * Drives SessionLogRepository over the Room AppDatabase. Logs are inserted for three connections,
 * one of them gets a bookmark, and getLastSyncedSessionLog is checked before and after an upsert.
 * After each test the database is closed and its singleton field is nulled by reflection, so the
 * next test opens a new instance.
 */
package app.connections

import app.hosts.model.SessionLogBookmark
import app.hosts.model.SessionLogDbModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Session logs are stored per connection, bookmarked with a comment, and the last
 * one the server knows is found among them.
 */
@RunWith(RobolectricTestRunner::class)
class RecordSessionLogsTest {

    @After
    fun closeDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /**
     * Builds a log for the given connection, remote id and disconnect date. Every other argument
     * is fixed, because these checks don't read them.
     */
    private fun log(connection: Long, remoteId: Long, disconnectedAt: String) = SessionLogDbModel(
        connection, remoteId, 512, "sum", disconnectedAt, disconnectedAt, SessionLogUploadStatus.CREATED,
        null, null, null, 0, 0,
    )

    @Test
    fun storesBookmarksAndFindsTheLastSyncedLog() = runBlocking {
        val repository = SessionLogRepository(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).sessionLogDao())
        // Connection 3 starts with remote id -1 and is passed over, so the last synced log is
        // connection 2. That holds until the upsert gives connection 3 the remote id 12.
        repository.insertSessionLogs(listOf(log(1, 10, "2024-01-01"), log(2, 11, "2024-02-01"), log(3, -1, "2024-03-01")))

        repository.updateSessionEndStatus(2, SessionLogBookmark("deploy", 1))
        assertEquals(SessionLogBookmark("deploy", 1), repository.getSessionLogById(2)!!.bookmark)
        assertEquals(2L, repository.getLastSyncedSessionLog()!!.lastConnectionId)

        // Upserting changes the stored log instead of adding another.
        repository.upsertSessionLogs(listOf(log(3, 12, "2024-03-01")))
        assertEquals(3, repository.getAllSessionLogs().size)
        assertEquals(3L, repository.getLastSyncedSessionLog()!!.lastConnectionId)
        // removeSessionLogs returns how many rows it deleted: 2 of the 3 stored logs.
        assertEquals(2, repository.removeSessionLogs(repository.getAllSessionLogs().take(2)))
    }
}
