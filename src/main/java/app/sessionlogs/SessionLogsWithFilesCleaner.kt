/*
 * Deletes session logs together with their stored files, running on the IO dispatcher. It loads
 * joined records for the given ids and collects the distinct session filenames. It deletes those
 * files concurrently and, only after every file deletion finishes, removes the database rows in
 * batches.
 */
package app.sessionlogs

import android.content.Context
import app.connections.SessionLogRepository
import app.connections.SessionLogsAndLastConnectionsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Contains functionality for working with session logs storage and local cache.
 */
class SessionLogsWithFilesCleaner(
    //datasource repositories
    private val sessionLogsAndLastConnectionsDaoRepository: SessionLogsAndLastConnectionsRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun deleteSessionLogs(
        context: Context,
        sessionLogIds: List<Long>
    ): Unit = withContext(ioDispatcher) {

        // Records without a filename are skipped. distinct prevents deleting the same file twice
        // when several logs share it.
        val sessionFilenames = sessionLogsAndLastConnectionsDaoRepository.loadInBatches(sessionLogIds)
            .mapNotNull { it.lastConnection.sessionLogFilename }
            .distinct()

        // The async children run in the withContext scope, so a failure in one cancels the others
        // and propagates. In that case deleteInBatches is never reached.
        sessionFilenames.map { sessionLogFilename ->
            async {
                sessionLogsStorageRepository.deleteSessionLog(context, sessionLogFilename)
            }
        }.awaitAll()

        sessionLogsDaoRepository.deleteInBatches(sessionLogIds)
    }
}
