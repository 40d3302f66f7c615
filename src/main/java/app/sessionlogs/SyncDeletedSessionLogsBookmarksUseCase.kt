package app.sessionlogs

import app.connections.SessionLogRepository
import app.hosts.model.SessionLogDbModel

/** Drops here the bookmarks the server says are deleted (by the server ids of their logs). */
class SyncDeletedSessionLogsBookmarksUseCase(private val sessionLogsDaoRepository: SessionLogRepository) {

    suspend fun deleteSessionLogs(deletedBookmarksIds: List<String>) {
        val deleted = deletedBookmarksIds.mapNotNull { it.toLongOrNull() }.toSet()
        val sessionLogs = sessionLogsDaoRepository.getAllSessionLogs()
            .filter { it.remoteId in deleted && it.bookmark != null }
            .map { it.withBookmark(null) }
        if (sessionLogs.isNotEmpty()) {
            sessionLogsDaoRepository.updateSessionLogs(sessionLogs)
        }
    }
}
