/*
 * Reads joined session-log and last-connection records from a DAO, as a live stream, as a full
 * list, or for a given list of ids. Lookups by id are done in chunks of 500 and collected into one
 * list. The repository is a lazily created singleton backed by the application database.
 */
package app.connections

import android.content.Context
import app.hosts.model.SessionLogAndLastConnection
import app.hosts.model.SessionLogsAndLastConnectionsDao
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase

class SessionLogsAndLastConnectionsRepository internal constructor(
    private val sessionLogsAndLastConnectionsDao: SessionLogsAndLastConnectionsDao
) {

    val lastConnections
        get() = sessionLogsAndLastConnectionsDao.observeSessionLogsAndLastConnections()

    suspend fun getAll() = sessionLogsAndLastConnectionsDao.getSessionLogsAndLastConnections()

    /**
     * Results are appended in chunk order. For example, 1001 ids make three queries of 500, 500
     * and 1. An empty input returns an empty list without a query.
     */
    suspend fun loadInBatches(connections: List<Long>): List<SessionLogAndLastConnection> {
        val impacted = mutableListOf<SessionLogAndLastConnection>()
        // The DAO is called once per batch of BATCH_SIZE items
        for (chunk in connections.chunked(BATCH_SIZE)) {
            impacted.addAll(sessionLogsAndLastConnectionsDao.getSessionLogsAndLastConnectionsByIds(chunk))
        }
        return impacted
    }

    /**
     * Reuses the batch query with a one-element list and returns null when no record matches.
     */
    suspend fun getByLastConnectionId(id: Long) =
        sessionLogsAndLastConnectionsDao.getSessionLogsAndLastConnectionsByIds(listOf(id)).firstOrNull()

    companion object {

        private const val BATCH_SIZE = 500

        @Volatile
        private var INSTANCE: SessionLogsAndLastConnectionsRepository? = null

        // Uses double-checked locking on the volatile field, so only one instance is ever built.
        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()): SessionLogsAndLastConnectionsRepository =
            INSTANCE ?: synchronized(Companion) {
                INSTANCE ?: SessionLogsAndLastConnectionsRepository(
                    AppDatabase.getInstance(context).sessionLogsAndLastConnectionsDao()
                ).apply { INSTANCE = this }
            }
    }
}
