/*
 * Builds session log and connection pairs in memory from the two DAOs rather than with an SQL
 * join. Each call fetches both sides, and join matches each log's lastConnectionId to a
 * connection's id.
 */
package app.hosts.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Pairs the rows of the two tables by the connection's local id. */
class SessionLogsAndLastConnectionsDaoImpl(
    private val sessionLogDao: SessionLogDao,
    private val lastConnectionDao: LastConnectionDao,
) : SessionLogsAndLastConnectionsDao {

    private fun join(logs: List<SessionLogDbModel>, connections: List<LastConnectionDbModel>): List<SessionLogAndLastConnection> {
        val byId = connections.associateBy { it.id }
        // Logs whose connection is missing are dropped, and the output keeps the order of the
        // logs.
        return logs.mapNotNull { log -> byId[log.lastConnectionId]?.let { SessionLogAndLastConnection(log, it) } }
    }

    /**
     * Emits a new pairing whenever either flow emits, once both flows have emitted at least once.
     */
    override fun observeSessionLogsAndLastConnections(): Flow<List<SessionLogAndLastConnection>> =
        combine(sessionLogDao.observeSessionLogs(), lastConnectionDao.observeLastConnections(), ::join)

    override suspend fun getSessionLogsAndLastConnections() =
        join(sessionLogDao.getAllSessionLogs(), lastConnectionDao.getAllLastConnections())

    /**
     * Fetches each connection separately and skips ids that have none.
     */
    override suspend fun getSessionLogsAndLastConnectionsByIds(ids: List<Long>) =
        join(sessionLogDao.getSessionLogsByIds(ids), ids.mapNotNull { lastConnectionDao.getLastConnectionById(it) })
}
