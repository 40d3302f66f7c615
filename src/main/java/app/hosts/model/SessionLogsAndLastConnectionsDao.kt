package app.hosts.model

import kotlinx.coroutines.flow.Flow

/** The session logs with the connection each records (session_logs joined to last_connections). */
interface SessionLogsAndLastConnectionsDao {

    fun observeSessionLogsAndLastConnections(): Flow<List<SessionLogAndLastConnection>>

    suspend fun getSessionLogsAndLastConnections(): List<SessionLogAndLastConnection>

    /** Those of the connections with these local ids that have a session log. */
    suspend fun getSessionLogsAndLastConnectionsByIds(ids: List<Long>): List<SessionLogAndLastConnection>
}
