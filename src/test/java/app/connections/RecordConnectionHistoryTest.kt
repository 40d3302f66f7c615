/*
 * Walks LastConnectionRepository through the life of one history record. A record built from a
 * successful SSH connection is inserted and read back. It is then merged with server copies of it,
 * and finally removed along with the personal vault's records. resetSessionLogsDatabase is run
 * both before and after each test.
 */
package app.connections

import app.hosts.model.LastConnectionDbModel
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import app.sessionlogs.resetSessionLogsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each connection is recorded in the connection history, with its session log file. */
@RunWith(RobolectricTestRunner::class)
class RecordConnectionHistoryTest {

    @Before
    @After
    fun closeDatabase() = resetSessionLogsDatabase()

    private fun activeConnection() = ActiveConnection(Connection().apply {
        type = ConnectionType.ssh
        alias = "web"
        host = "127.0.0.1"
    }).apply { connectionStatus = ConnectionStatus.success }

    @Test
    fun recordsAConnectionAndMergesTheServerCopy() = runBlocking {
        val repository = LastConnectionRepository.getInstance()
        val recorded = LastConnectionDbModel.fromActiveConnection(
            activeConnection(), VaultKeyId.personalVaultKeyId, SessionLogProtocol.SSH,
            "web.log", "secret", SessionLogFileStatus.WRITING,
        )
        val id = repository.insertConnection(recorded)

        // removeById hands back the stored record. The status is stored as the enum's ordinal, so
        // it is compared with ConnectionStatus.success.ordinal.
        val stored = repository.removeById(id)!!
        assertEquals("web" to "127.0.0.1", stored.title to stored.host)
        assertEquals(ConnectionStatus.success.ordinal, stored.connectionStatus)
        assertEquals("web.log", repository.loadLatest().single().sessionLogFilename)

        // The server's copy of the record updates it; a record only the server has is added.
        val synced = stored.copy(idOnServer = 40, sessionLogFileStatus = SessionLogFileStatus.UPLOADED)
        // With local id 0 this copy does not match the stored row, so after the merge there are
        // two records, with server ids 40 and 41. The copy that keeps the local id replaces the
        // stored one, which then reads UPLOADED.
        val remoteOnly = stored.copy(id = 0, idOnServer = 41, title = "db")
        repository.replaceConnections(listOf(synced, remoteOnly))
        assertEquals(listOf(40L, 41L), repository.loadAll().map { it.idOnServer }.sorted())
        assertEquals(SessionLogFileStatus.UPLOADED, repository.removeById(id)!!.sessionLogFileStatus)

        // Removing a vault's logs removes its history records.
        repository.saveInBatches(repository.removeForKey(VaultKeyId.personalVaultKeyId))
        // After the personal vault's records are passed through removeForKey and saveInBatches,
        // nothing is found under this id.
        assertNull(repository.removeById(id))
    }
}
