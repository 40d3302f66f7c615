/*
 * Finds recent connections whose session log files still need uploading, matching log files on
 * disk against session log database records on the IO dispatcher. Recent connections (minus those
 * still active in the session manager) and all session log records load in parallel, then each
 * connection is checked in its own coroutine. A file with a record that has no remote id is kept,
 * and a file with no record gets a new record built from its size and checksum. Files with
 * UPLOADED or NONE status are deleted, and a missing file causes a matching unsynced record to be
 * removed.
 */
package app.sessionlogs

import android.content.Context
import android.database.sqlite.SQLiteException
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.crash.LogCategory
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogDbModel
import app.logging.Logger
import app.logging.SentryEventFactory
import app.utils.DateUtils
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import io.sentry.SentryLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import app.sessionlogs.SessionLogInserter as CreateRawSessionLogRecordUseCase
import app.sessionlogs.SessionLogChecksumCalculator as CalculateSessionLogFileChecksumUseCase

class NotSyncedSessionLogCollector(
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository,
    private val createRawSessionLogRecordUseCase: CreateRawSessionLogRecordUseCase,
    private val calculateSessionLogFileChecksumUseCase: CalculateSessionLogFileChecksumUseCase,
    private val sessionManager: SessionManager
) {

    suspend fun loadNotSyncedSessionLogs(context: Context): List<LastConnectionDbModel> =
        withContext(Dispatchers.IO) {
            val lastConnectionsLatest = async {
                filterOutActiveConnections(
                    lastConnections = lastConnectionsDaoRepository.loadLatest(),
                )
            }
            val sessionLogs = async {
                sessionLogsDaoRepository.getAll()
            }
            // Each coroutine yields the connection or null. awaitAll keeps the order of the loaded
            // connections, and filterNotNull drops the skipped ones, such as connections with no
            // session log filename.
            lastConnectionsLatest.await().map { connection ->
                async {
                    val logFileName = connection.sessionLogFilename
                        ?: return@async null
                    val file = sessionLogsStorageRepository.findSessionLog(
                        context = context,
                        name = logFileName
                    )
                    if (file == null) {
                        // The file is gone, so a record pointing at it could never be uploaded.
                        // The first record whose lastConnectionId equals this connection's id is
                        // passed to deleteStuckSessionLog, which removes it only if it was never
                        // synced.
                        val sessionLogDb = sessionLogs.await().find { log ->
                            log.lastConnectionId == connection.id
                        }
                        sessionLogDb?.let { deleteStuckSessionLog(it) }
                        return@async null
                    }
                    when (connection.sessionLogFileStatus) {
                        SessionLogFileStatus.WRITING,
                        SessionLogFileStatus.READY_TO_UPLOAD -> {
                            val sessionLogDb = sessionLogs.await().find { log ->
                                log.lastConnectionId == connection.id
                            }
                            if (sessionLogDb != null) {
                                // A remoteId of -1L marks a record not yet synced, so that
                                // connection is returned. A record with remoteId 42, for example,
                                // is already on the server, so the connection is dropped.
                                return@async if (sessionLogDb.remoteId == -1L) connection else null
                            }
                            // The file exists but has no record. The connection is returned only
                            // if a record was inserted, so a failed checksum or database error
                            // leaves it out.
                            val result = createSessionLogForOrphanedFile(
                                file = file,
                                lastConnection = connection
                            )
                            if (result) connection else null
                        }
                        SessionLogFileStatus.UPLOADED,
                        SessionLogFileStatus.NONE -> {
                            // Only the file is removed; any database record for this connection
                            // stays unchanged.
                            sessionLogsStorageRepository.deleteSessionLog(
                                context = context,
                                filename = logFileName
                            )
                            null
                        }
                    }
                }
            }.awaitAll().filterNotNull()
        }

    private fun filterOutActiveConnections(
        lastConnections: List<LastConnectionDbModel>
    ): List<LastConnectionDbModel> {
        // Any recent connection whose id matches an active terminal connection's lastConnectionId
        // is excluded, so logs still being written are not touched.
        val activeTerminalConnections = sessionManager.getActiveTerminalConnection().toList()
        return lastConnections.filterNot { lastConnection ->
            activeTerminalConnections.any { activeConnection ->
                activeConnection.lastConnectionId == lastConnection.id
            }
        }
    }

    private suspend fun deleteStuckSessionLog(sessionLog: SessionLogDbModel) {
        // Only records without a remote id are removed
        if (sessionLog.remoteId != -1L) {
            return
        }
        // When this event is sent, session_log_remote_id is always -1, because other records have
        // already returned.
        val event = SentryEventFactory.create(
            message = "Delete stuck session log",
            iOSLog = "Collect Not Synced Session Log",
            logCategory = LogCategory.Info.INSTANCE
        )
        event.level = SentryLevel.INFO
        event.setData("session_log_remote_id", sessionLog.remoteId)
        event.setData("last_connection_remote_id", sessionLog.lastConnectionId)
        Logger.captureEvent(event)

        // The key passed for deletion is the record's lastConnectionId.
        sessionLogsDaoRepository.deleteById(sessionLog.lastConnectionId)
    }

    private suspend fun createSessionLogForOrphanedFile(
        file: File,
        lastConnection: LastConnectionDbModel
    ): Boolean {
        // If the checksum cannot be computed, the method returns false before any event is logged
        // or record is inserted.
        val length = file.length()
        val date = DateUtils.formatIsoDateTime(Date())
        val checksum = calculateSessionLogFileChecksumUseCase.calculateChecksum(file = file)
            ?: return false
        val event = SentryEventFactory.create(
            message = "Create session log for orphaned log file",
            iOSLog = "Collect Not Synced Session Log",
            logCategory = LogCategory.Info.INSTANCE
        )
        event.level = SentryLevel.INFO
        event.setData("last_connection_remote_id", lastConnection.idOnServer)
        Logger.captureEvent(event)
        try {
            createRawSessionLogRecordUseCase.insertSessionLog(
                lastConnection = lastConnection,
                length = length,
                date = date,
                checksum = checksum
            )
        } catch (e: SQLiteException) {
            val errorMessage = "Cannot create Session Log because of: `$e`"
            Logger.error(errorMessage)
            return false
        }
        return true
    }

    companion object
}
