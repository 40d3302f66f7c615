/*
 * Gives the session log upload code its own names for members of the log and connection
 * repositories, the file storage, the chunk repository, the error reporter and the cryptor
 * factories, as top-level extension functions, properties and invoke operators. Nearly every one
 * forwards its arguments straight to a single member. The exceptions turn nullable chunk columns
 * into empty strings, stamp chunk changes with the current wall-clock time in milliseconds, wrap a
 * single log in a list, or fix an extra argument. Nothing here holds state, so callers may use
 * these in any order they need.
 */
package app.sessionlogs.upload

import android.content.Context
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogBookmark
import app.sessionlog.SessionLogChunk
import app.sessionlog.SessionLogUploadChunkDbModel
import app.sessionlogs.ReadSessionLogFileChunkContentUseCase
import app.sessionlogs.SessionLogChunker
import app.sessionlogs.SessionLogUploadChunksRepository
import app.sessionlogs.SessionLogUploadErrorReporter
import app.sessionlogs.SessionLogUploadErrorReporter.ErrorAttributes
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogFileUploadingStep
import app.sessionlogs.SessionLogsWithFilesCleaner
import app.sessionlogs.SessionLogsStorageRepository
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogChunkUploadStatus
import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import app.crash.Cryptor
import java.io.File

// The upload manager and its scheduler name the session log repositories, models and use cases as
// another version of them did; these are those names, over the members the tree has.

// region session log and history records
internal suspend fun SessionLogRepository.getSince(lastConnectionId: Long) = getSessionLogById(lastConnectionId)

internal suspend fun SessionLogRepository.deleteById(lastConnectionId: Long) = deleteSessionLogById(lastConnectionId)

/** The server's record of an uploaded log takes the place of the local one (same connection). */
internal suspend fun SessionLogRepository.insert(sessionLog: app.hosts.model.SessionLogDbModel) = upsertSessionLogs(listOf(sessionLog))

internal suspend fun SessionLogRepository.updateSessionEnd(sessionRemoteId: Long, sessionLogBookmark: SessionLogBookmark) =
    updateSessionEndStatus(sessionRemoteId, sessionLogBookmark)

/**
 * Looks the log up by id first. When none exists, listOfNotNull gives an empty list, so
 * removeSessionLogs is still called but with nothing to remove, and its Int result is returned as
 * is.
 */
internal suspend fun SessionLogRepository.deleteByLastConnectionId(lastConnectionId: Long): Int =
    removeSessionLogs(listOfNotNull(getSessionLogById(lastConnectionId)))

internal val app.hosts.model.SessionLogDbModel.sessionLogChecksum: String get() = checksum

internal val app.hosts.model.SessionLogDbModel.sessionDisconnectedAt: String get() = disconnectedAt

internal val SessionLogBookmark.bookmark: String get() = comment

internal val SessionLogBookmark.remoteId: Int get() = status

internal suspend fun LastConnectionRepository.getById(id: Long) = removeById(id)

internal suspend fun LastConnectionRepository.update(connection: LastConnectionDbModel) = saveConnection(connection)

internal val LastConnectionDbModel.remoteId: Long get() = idOnServer
// endregion

// region files
internal suspend fun SessionLogsStorageRepository.getSessionLogFile(context: Context, name: String): File? =
    findSessionLog(context, name)

/**
 * The Boolean is whatever deleteSessionLog reports for that name, passed back unchanged.
 */
internal suspend fun SessionLogsStorageRepository.deleteSessionLogFile(context: Context, name: String): Boolean =
    deleteSessionLog(context, name)

/**
 * Makes the cleaner callable like a function, so a call removes the logs' files and then their
 * records, just as deleteSessionLogs does.
 */
internal suspend operator fun SessionLogsWithFilesCleaner.invoke(context: Context, sessionLogIds: List<Long>) =
    deleteSessionLogs(context, sessionLogIds)

/**
 * The cast to List<SessionLogChunk> is unchecked because generic element types are erased at run
 * time. An element of another type raises ClassCastException only when a caller reads it as a
 * SessionLogChunk.
 */
@Suppress("UNCHECKED_CAST")
internal operator fun SessionLogChunker.invoke(file: File): List<SessionLogChunk> =
    splitIntoChunks(file) as List<SessionLogChunk>

internal suspend operator fun ReadSessionLogFileChunkContentUseCase.invoke(chunkFile: File, chunk: SessionLogChunk): ByteArray =
    readSessionLogChunk(chunkFile, chunk)

// endregion

// region chunk rows
internal val SessionLogUploadChunkDbModel.size: Long get() = chunkSizeInBytes

/**
 * Null checksum, URL and expiry columns read as the empty string, here and in the two properties
 * below. For example, a row whose URL is not set yet gives "" for presignedUrl, so callers must
 * test for emptiness rather than null.
 */
internal val SessionLogUploadChunkDbModel.binaryChecksum: String get() = checksum ?: ""

internal val SessionLogUploadChunkDbModel.presignedUrl: String get() = url ?: ""

internal val SessionLogUploadChunkDbModel.presignedUrlExpiresAt: String get() = urlExpiresAt ?: ""

/** A chunk not sent yet, or whose last try failed, is sent again. */
internal fun SessionLogChunkUploadStatus.isAwaitingUpload() =
    this == SessionLogChunkUploadStatus.PENDING || this == SessionLogChunkUploadStatus.FAILED

internal fun SessionLogChunkUploadStatus.isUploaded() = this == SessionLogChunkUploadStatus.UPLOADED

/**
 * The chunk repository's DAO is cast to SessionLogChunkDao on every access. If chunksDao is some
 * other type, the cast throws ClassCastException at the first chunk call below.
 */
private val SessionLogUploadChunksRepository.dao
    get() = chunksDao as app.sessionlogs.SessionLogChunkDao

internal suspend fun SessionLogUploadChunksRepository.getChunks(sessionLogRemoteId: Long): List<SessionLogUploadChunkDbModel> =
    dao.getChunksForSession(sessionLogRemoteId)

internal suspend fun SessionLogUploadChunksRepository.getChunkById(sessionLogRemoteId: Long, chunkIndex: Int): SessionLogUploadChunkDbModel? =
    dao.getChunk(sessionLogRemoteId, chunkIndex)

internal suspend fun SessionLogUploadChunksRepository.insertChunks(chunks: List<SessionLogUploadChunkDbModel>) {
    dao.insert(chunks)
}

/**
 * The key passed here is the connection id named by the parameter, while the reads above take the
 * log's remote id.
 */
internal suspend fun SessionLogUploadChunksRepository.deleteChunks(lastConnectionId: Long) {
    dao.deleteChunksByLogId(lastConnectionId)
}

/** Chunks an interrupted run left UPLOADING become FAILED, so the next run sends them again. */
internal suspend fun SessionLogUploadChunksRepository.resetUploadingChunks(sessionLogRemoteId: Long) {
    // The change is stamped with the wall-clock time in milliseconds taken when this call runs.
    dao.markUploadingChunksAsFailed(sessionLogRemoteId, null, System.currentTimeMillis())
}

internal suspend fun SessionLogUploadChunksRepository.increaseChunkRetryCount(sessionLogRemoteId: Long, chunkIndex: Int) {
    dao.updateUploadAttempts(sessionLogRemoteId, chunkIndex)
}

internal suspend fun SessionLogUploadChunksRepository.updateChunkStatus(
    batchRemoteId: Long,
    chunkRemoteId: Int,
    chunkStatus: SessionLogChunkUploadStatus,
    chunkUrl: String? = null,
    chunkUrlExpiresAt: String? = null,
    checksum: String? = null,
    entityTag: String? = null,
) {
    // The DAO takes the checksum before the URL and its expiry, unlike this function's parameter
    // list, so an edit must keep that mapping. Omitted values reach the DAO as null, and the
    // current time in milliseconds goes last.
    dao.updateChunkUploadResult(
        batchRemoteId, chunkRemoteId, chunkStatus, checksum, chunkUrl, chunkUrlExpiresAt, entityTag,
        System.currentTimeMillis()
    )
}
// endregion

// region error reports
internal fun SessionLogUploadErrorReporter.report(
    step: SessionLogFileUploadingStep,
    message: String,
    log: String = "",
    extraContext: ErrorAttributes.() -> Unit = {},
) = reportUploadError(step, message, log, extraContext)

/**
 * Sends the same report with an empty log text, for messages that carry no log excerpt.
 */
internal fun SessionLogUploadErrorReporter.log(
    step: SessionLogFileUploadingStep,
    message: String,
    extraContext: ErrorAttributes.() -> Unit = {},
) = reportUploadError(step, message, "", extraContext)

internal fun ErrorAttributes.setSessionLogId(id: Long) = setSessionLogRemoteId(id)

internal fun ErrorAttributes.setRetryAttempt(attempt: Int) = setUploadingAttemptCount(attempt)

internal fun ErrorAttributes.setElapsedTime(elapsedTime: String) = setWorkerElapsedTime(elapsedTime)

internal fun ErrorAttributes.addComment(comment: String) = setPerformAction(comment)

/**
 * The four flags go to setConflictResolution in the order given, so swapping arguments here would
 * mislabel them in the report.
 */
internal fun ErrorAttributes.setInitiateFailureDetails(
    isCleanedUp: Boolean,
    isSessionLogDeleted: Boolean,
    isFileDeleted: Boolean,
    isFileExisting: Boolean,
) = setConflictResolution(isCleanedUp, isSessionLogDeleted, isFileDeleted, isFileExisting)
// endregion

// region cryptors
internal operator fun CreateRemoteCryptorUseCase.invoke(hasPersonalKey: Boolean, personalVaultKeyData: app.vault.sharing.PersonalVaultKeyData?) =
    execute(hasPersonalKey, personalVaultKeyData)

internal operator fun CreateRemoteAnnotationCryptorUseCase.invoke(cryptor: Cryptor, hasPersonalKey: Boolean): FieldCryptor =
    execute(cryptor, hasPersonalKey)

/**
 * The third argument to execute is fixed to false on this path, and callers cannot change it.
 */
internal operator fun CreateTeamAnnotationCryptorsUseCase.invoke(teamMasterKey: Boolean, teamVaultKeysList: List<*>): TeamCryptors =
    execute(teamMasterKey, teamVaultKeysList, false)
// endregion

/** Readies an upload's chunks for its next run: those left uploading are marked failed again. */
internal suspend fun SessionLogUploadChunksRepository.processUpload(uploadId: Long) = resetUploadingChunks(uploadId)
