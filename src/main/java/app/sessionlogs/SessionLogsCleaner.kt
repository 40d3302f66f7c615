/*
 * Removes the given session log records through the repository on the IO dispatcher, treating the
 * untyped list as SessionLogDbModel entries.
 */
package app.sessionlogs

import app.connections.SessionLogRepository
import app.hosts.model.SessionLogDbModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionLogsCleaner(
    private val sessionLogsDaoRepository: SessionLogRepository
) {
    suspend fun deleteSessionLogs(logsToRemove: List<Any>) = withContext(Dispatchers.IO) {
        sessionLogsDaoRepository.removeSessionLogs(logsToRemove as List<SessionLogDbModel>)
    }
}
