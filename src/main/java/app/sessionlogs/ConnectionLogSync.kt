/*
 * Deletes the stored session log files named by a set of last-connection records, then saves those
 * records through the connection repository in batches. refreshSessionLogs loads the records by id
 * and passes them to syncSessionLogs. syncSessionLogs runs on the injected dispatcher, which is IO
 * by default.
 */
package app.sessionlogs

import android.content.Context
import app.connections.LastConnectionRepository
import app.hosts.model.LastConnectionDbModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class ConnectionLogSync(
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun syncSessionLogs(context: Context, lastConnections: List<LastConnectionDbModel>) =
        withContext(ioDispatcher) {
            // Delete every distinct session log file referenced by the given connections in parallel
            lastConnections.mapNotNull { lastConnection -> lastConnection.sessionLogFilename }
                .distinct().map { filename ->
                    async {
                        sessionLogsStorageRepository.deleteSessionLog(
                            context = context, filename = filename
                        )
                    }
                }.awaitAll()

            // awaitAll suspends until every deletion ends, so the save starts only after all files
            // are handled. If any deletion throws, the exception propagates and the save is
            // skipped.
            lastConnectionsDaoRepository.saveInBatches(lastConnections)
        }

    suspend fun refreshSessionLogs(context: Context, connectionIds: List<Long>) {
        val lastConnections = lastConnectionsDaoRepository.fetchInBatches(connectionIds)
        syncSessionLogs(context, lastConnections)
    }
}
