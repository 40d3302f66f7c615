/*
 * Prunes old session logs. It loads the last connections that have a log filename, sorts them
 * oldest first, groups them per host and vault key, and takes the oldest entries of each group as
 * counted by getObsoleteLogsCount. Their log files are deleted first, then their rows are deleted
 * in batches.
 */
package app.sessionlogs

import android.content.Context
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.hosts.model.LastConnectionDbModel
import app.retention.getObsoleteLogsCount
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.connections.ConnectionType

class SessionLogsUploader(
    private val termiusStorage: TermiusStorage,
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository
) {

    suspend fun uploadSessionLogs(context: Context) {
        if (termiusStorage.isUserLoggedIn() && termiusStorage.isSessionLogsEnabled()) return

        val allConnectionsOldestFirst = lastConnectionsDaoRepository.loadAll()
            .filter { it.sessionLogFilename != null }
            .sortedWith(ConnectionOrderComparator())

        val connectionsToDeleteLogsFor = allConnectionsOldestFirst
            .groupBy { connection ->
                // fixed sentinel keys for connections that are not bound to a regular host
                when {
                    // Group keys mix Long sentinels with (hostLocalId, vaultKeyId) pairs, so
                    // local, serial and hostless connections each share one group regardless of
                    // vault. The checks run in order, so an empty host id wins even for a local or
                    // serial connection.
                    connection.isHostLocalIdEmpty -> -888888L
                    connection.resolvedConnectionType == ConnectionType.local -> -999999L
                    connection.resolvedConnectionType == ConnectionType.serial -> -777777L
                    else -> connection.hostLocalId to connection.vaultKeyId
                }
            }
            .flatMap { (_, connectionsForHost) ->
                connectionsForHost.take(getObsoleteLogsCount(connectionsForHost))
            }

        connectionsToDeleteLogsFor.forEach { connection ->
            val filename = connection.sessionLogFilename
            // A blank filename skips the file deletion, yet its id still goes into the batch
            // delete below.
            if (!filename.isNullOrBlank()) {
                sessionLogsStorageRepository.deleteSessionLog(context, filename)
            }
        }

        val idsToDelete = connectionsToDeleteLogsFor.map { it.id }
        sessionLogsDaoRepository.deleteInBatches(idsToDelete)
    }

    private class ConnectionOrderComparator : Comparator<LastConnectionDbModel> {
        override fun compare(a: LastConnectionDbModel, b: LastConnectionDbModel): Int {
            // sortedWith is stable, so equal timestamps keep their load order.
            return compareValues(a.timestamp, b.timestamp)
        }
    }

    companion object
}
