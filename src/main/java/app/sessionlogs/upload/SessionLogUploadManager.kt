/*
 * Uploads one session log file to the server in three stages: it checks the stored row and local
 * file, initiates an upload with a request that may be encrypted, sends the file as chunks through
 * presigned URLs, then completes the upload and updates local records. uploadSessionLog calls
 * initiateUpload, uploadSessionLogFile and completeUploading in that order. Each stage turns a
 * non-success server result into a SessionLogUploadException whose retryable and suppressDialog
 * flags drive the single catch block. Chunk rows kept in the chunk repository let a later run
 * reuse the chunk split and skip chunks already uploaded. retryAttempt is instance state set at
 * the start of each call and read by every stage.
 */
package app.sessionlogs.upload

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.work.ListenableWorker
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.connections.SessionLogsAndLastConnectionsRepository
import app.crypto.EntityCrypto
import app.crypto2.AnnotationCryptors
import app.calnotor.PersonalVaultKeysLoader
import app.calnotor.VaultCryptorResolver
import app.di.AppLifecycleTracker
import app.di.ServiceLocator
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogBookmark
import app.hosts.model.SessionLogDbModel
import app.logging.LoggerWithErrorUpload
import app.pendinginvites.TeamKeySyncRepository
import app.pendinginvites.TeamKeyVerifier
import app.sessionlog.SessionLogChunk
import app.sessionlog.SessionLogUploadChunkDbModel
import app.sessionlogs.Sha256Encoder as CalculateSessionLogFileChecksumUseCase
import app.sessionlogs.SessionLogUploader as CompleteSessionLogFileUploadRepository
import app.sessionlogs.SessionLogUploadInitiator as InitiateSessionLogFileUploadRepository
import app.sessionlogs.ReadSessionLogFileChunkContentUseCase
import app.sessionlogs.SessionLogChunkPresigner
import app.sessionlogs.SessionLogChunkUploader
import app.sessionlogs.SessionLogChunker
import app.sessionlogs.SessionLogUploadChunksRepository
import app.sessionlogs.SessionLogUploadErrorReporter
import app.sessionlogs.SessionLogUploadErrorReporter.ErrorAttributes
import app.sessionlogs.SessionLogsWithFilesCleaner as SessionLogsCleaner
import app.sessionlogs.SessionLogsStorageRepository
import app.ssh.DateParser
import app.state.FullSyncScheduler
import app.sync.EncryptionKeysRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase
import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignedSessionLogFileChunkDataResponse
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogChunkUploadStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogFileUploadingStep
import com.server.auditor.ssh.client.ui.util.MissingCryptorException
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Each dependency has a default, so only applicationContext is required. The clock and the
 * foreground check are plain functions, so the caller can supply time and foreground state.
 */
class SessionLogUploadManager(
    private val applicationContext: Context,
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance(),
    private val sessionLogsStorageRepository: SessionLogsStorageRepository =
        SessionLogsStorageRepository(),
    private val lastConnectionsDaoRepository: LastConnectionRepository =
        LastConnectionRepository.getInstance(),
    private val sessionLogsAndLastConnectionsDaoRepository: SessionLogsAndLastConnectionsRepository =
        SessionLogsAndLastConnectionsRepository.getInstance(),
    private val sessionLogsDaoRepository: SessionLogRepository = SessionLogRepository.getInstance(),
    private val sessionLogUploadChunksDaoRepository: SessionLogUploadChunksRepository =
        SessionLogUploadChunksRepository.getInstance(),
    private val initiateSessionLogFileUploadRepository: InitiateSessionLogFileUploadRepository =
        InitiateSessionLogFileUploadRepository(),
    private val requestSessionLogFileChunkPresignRepository: SessionLogChunkPresigner =
        SessionLogChunkPresigner(),
    private val uploadSessionLogFileChunkContentRepository: SessionLogChunkUploader =
        SessionLogChunkUploader(),
    private val completeSessionLogFileUploadRepository: CompleteSessionLogFileUploadRepository =
        CompleteSessionLogFileUploadRepository(),
    private val prepareSessionLogFileUploadChunkMetadataUseCase: SessionLogChunker =
        SessionLogChunker(),
    private val readSessionLogFileChunkContentUseCase: ReadSessionLogFileChunkContentUseCase =
        ReadSessionLogFileChunkContentUseCase(),
    private val calculateSessionLogContentChecksumUseCase: CalculateSessionLogFileChecksumUseCase =
        CalculateSessionLogFileChecksumUseCase(),
    private val syncDeletedSessionLogsUseCase: SessionLogsCleaner =
        SessionLogsCleaner(
            sessionLogsAndLastConnectionsDaoRepository = sessionLogsAndLastConnectionsDaoRepository,
            sessionLogsStorageRepository = sessionLogsStorageRepository,
            sessionLogsDaoRepository = sessionLogsDaoRepository
        ),
    private val getAnnotationCryptorByVaultKeyIdUseCase: VaultCryptorResolver =
        VaultCryptorResolver(),
    private val fetchRemoteEncryptionKeysUseCase: PersonalVaultKeysLoader =
        ServiceLocator.getPersonalVaultKeysLoader(),
    private val createRemoteCryptorUseCase: CreateRemoteCryptorUseCase =
        CreateRemoteCryptorUseCase(termiusStorage),
    private val createRemoteAnnotationCryptorUseCase: CreateRemoteAnnotationCryptorUseCase =
        CreateRemoteAnnotationCryptorUseCase(),
    private val createTeamAnnotationCryptorsUseCase: CreateTeamAnnotationCryptorsUseCase =
        CreateTeamAnnotationCryptorsUseCase(termiusStorage),
    private val debouncedFullSyncRequester: FullSyncScheduler =
        FullSyncScheduler.Companion.getInstance(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val chunkUploadDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val isAppInForeground: () -> Boolean = { AppLifecycleTracker.isAppInForeground() },
) {

    // Holds the stored retry count of the log being uploaded. It is set at the start of
    // uploadSessionLog and read wherever suppressDialog is computed as retryAttempt >= 1, so on a
    // first attempt (0) those errors are not reported. It is shared by every call made on this
    // instance.
    private var retryAttempt = 0
    // Captured once, when the manager is built. formatElapsedTime measures from here, not from the
    // start of each uploadSessionLog call.
    private val startTime = clock()

    // region upload
    suspend fun uploadSessionLog(lastConnectionId: Long): ListenableWorker.Result = withContext(ioDispatcher) {
        // All work runs on ioDispatcher. The result is success when there is nothing left to
        // upload or when completeUploading finishes, and failure for any other caught exception;
        // cancellation is rethrown. Retry progress is never returned as a worker retry; it is kept
        // only in the stored retry count.
        val sessionLogAndLastConnection =
            sessionLogsAndLastConnectionsDaoRepository.getByLastConnectionId(lastConnectionId)
        // A missing row or an already UPLOADED status ends the work as success, and this
        // connection's chunk rows are deleted in both cases. In this class, chunk rows are removed
        // only here, so rows from a finished upload stay until a later call reaches this branch.
        if (sessionLogAndLastConnection == null ||
            sessionLogAndLastConnection.lastConnection.sessionLogFileStatus == SessionLogFileStatus.UPLOADED
        ) {
            sessionLogUploadChunksDaoRepository.deleteChunks(lastConnectionId)
            return@withContext ListenableWorker.Result.success()
        }
        // Must run before any stage can throw, because every suppressDialog check and the reported
        // retry attempt read this value.
        setRetryAttempt(sessionLogAndLastConnection.sessionLog.retryCount)
        val remoteLogItem = sessionLogAndLastConnection.lastConnection
        try {
            sessionLogsDaoRepository.markUploadStarted(lastConnectionId)

            // The required values are checked in order, and the first missing one throws a
            // retryable Preparation error through failPreparation. That error is reported and
            // raises the stored retry count. Only -1 counts as an invalid remote id; 0 and other
            // negative values pass.
            val lastConnectionRemoteId = remoteLogItem.remoteId.takeIf { it.isValidRemoteId() }
                ?: failPreparation("Last connection remote id is invalid")
            val sessionLogFilename = remoteLogItem.sessionLogFilename.takeIf { isNotNullOrBlank(it) }
                ?: failPreparation("Session log filename is empty")
            val checksum = sessionLogAndLastConnection.sessionLog.sessionLogChecksum.takeIf { isNotBlank(it) }
                ?: failPreparation("Session log file checksum is empty")
            val disconnectedAt = sessionLogAndLastConnection.sessionLog.sessionDisconnectedAt
                .takeIf { isValidDisconnectedAt(it) }
                ?: failPreparation("Session log disconnected at is empty")

            // The file counts as missing when getSessionLogFile returns null; an exception from
            // that call would instead reach the generic catch branch.
            val sessionLogFile =
                sessionLogsStorageRepository.getSessionLogFile(applicationContext, sessionLogFilename)
                    ?: failPreparation("Session log file doesn't exist")

            // A bookmark with remote id 2 is not sent with the upload.
            val bookmarkComment = sessionLogAndLastConnection.sessionLog.bookmark
                ?.takeIf { it.remoteId != 2 }
                ?.bookmark

            // use closes the cryptors when the block ends, whether it returns or throws. A null
            // pair (keys or cryptors unavailable) passes straight through: the initiate request is
            // then sent without a bookmark, and response decryption yields null. The block's
            // value, the Result from completeUploading, becomes the success result of the whole
            // call.
            createCryptorPair(CryptoErrorCollector()).use { annotationCryptor ->
                val sessionLogRemoteId = initiateUpload(
                    cryptors = annotationCryptor,
                    vaultKeyId = remoteLogItem.vaultKeyId,
                    lastConnectionRemoteId = lastConnectionRemoteId,
                    lastConnectionId = lastConnectionId,
                    sessionLogFilename = sessionLogFilename,
                    file = sessionLogFile,
                    checksum = checksum,
                    disconnectedAt = disconnectedAt,
                    bookmarkComment = bookmarkComment
                )

                // Receives a completion entry for every chunk, sorted by chunk index. On any chunk
                // problem it throws rather than returning a partial list.
                val chunks = uploadSessionLogFile(
                    lastConnectionId = lastConnectionId,
                    sessionLogRemoteId = sessionLogRemoteId,
                    file = sessionLogFile
                )

                completeUploading(
                    cryptors = annotationCryptor,
                    lastConnectionId = lastConnectionId,
                    sessionLogRemoteId = sessionLogRemoteId,
                    chunks = chunks
                )
            }
        } catch (e: Exception) {
            // Cancellation and errors flagged non-retryable (network errors, an expired chunk
            // token) leave the stored retry count unchanged, so the next run sees the same
            // retryAttempt. Example: a first-run BadRequest at initiate time is retryable, so it
            // raises the count from 0 to 1 and is not reported; the same error on the next run,
            // with retryAttempt 1, is reported.
            if (isRetryableError(e)) {
                increaseRetryCount(lastConnectionId)
            }
            // Attributes common to every report. The elapsed time is measured from when this
            // manager was built.
            val extraContext: ErrorAttributes.() -> Unit = {
                setRetryAttempt(retryAttempt)
                setElapsedTime(formatElapsedTime())
                setLastConnectionRemoteId(remoteLogItem.remoteId)
            }
            // Rethrown only after the retry count check, which never counts cancellation because
            // isRetryableError returns false for it.
            if (e is CancellationException) {
                throw e
            }
            // Own exceptions are reported only when suppressDialog is true, and the stage's
            // extraContext runs after the common attributes. Any other exception is always
            // reported under the Preparation step, whichever stage threw it.
            if (e is SessionLogUploadException) {
                if (e.suppressDialog) {
                    SessionLogUploadErrorReporter.INSTANCE.report(e.uploadingStep, e.message, e.log) {
                        extraContext()
                        e.extraContext(this)
                    }
                }
            } else {
                SessionLogUploadErrorReporter.INSTANCE.report(
                    step = SessionLogFileUploadingStep.Preparation,
                    message = "Uploading process unexpectedly failed because of: `%s`".format(e.message ?: ""),
                    extraContext = extraContext
                )
            }
            // Every caught failure other than cancellation yields failure, whether it was
            // retryable or not.
            ListenableWorker.Result.failure()
        }
    }

    // Sends the file's chunks and returns the entries needed to complete the upload. Chunks stored
    // as uploaded contribute their saved entity tag and checksum, and pending chunks are uploaded
    // now. Any chunk error, or a mismatch between the number of entries and the number of chunks,
    // throws instead of returning.
    private suspend fun uploadSessionLogFile(
        lastConnectionId: Long,
        sessionLogRemoteId: Long,
        file: File
    ): List<CompleteSessionLogFileUploadDataRequest> {
        // Runs before prepareChunks reads the stored rows, so the pending/uploaded split below
        // sees the rows as they are after this reset.
        sessionLogUploadChunksDaoRepository.resetUploadingChunks(sessionLogRemoteId)
        val chunks = prepareChunks(lastConnectionId, sessionLogRemoteId, file)
        // A chunk whose status is neither awaiting upload nor uploaded lands in neither list, and
        // later shows up as a count mismatch.
        val pendingChunks = chunks.filter { it.uploadStatus.isAwaitingUpload() }
        val uploadedChunks = chunks.filter { it.uploadStatus.isUploaded() }
        // A concurrent map because chunk coroutines on chunkUploadDispatcher write to it from
        // several threads. It is keyed by chunk index, so it holds at most one error per chunk.
        val chunkErrors = ConcurrentHashMap<Int, Exception>()

        val newlyUploadedChunks = uploadPendingChunks(
            sessionLogRemoteId = sessionLogRemoteId,
            file = file,
            chunks = pendingChunks,
            chunkErrors = chunkErrors
        )

        if (chunkErrors.isEmpty()) {
            // Stored uploaded chunks that lack an entity tag or have a blank checksum are dropped
            // here. Example: 5 chunks, 3 stored as uploaded but one without a tag, and 2 uploaded
            // now gives 2 + 2 = 4 entries against 5 chunks, so the error reads 4/5 with 1 failed.
            val completedChunks = uploadedChunks.mapNotNull { chunk ->
                chunk.entityTag
                    ?.takeIf { !chunk.binaryChecksum.isBlank() }
                    ?.let { entityTag ->
                        CompleteSessionLogFileUploadDataRequest(
                            entityTag = entityTag,
                            chunkChecksum = chunk.binaryChecksum,
                            chunkIndex = chunk.chunkIndex
                        )
                    }
            } + newlyUploadedChunks

            if (completedChunks.size != chunks.size) {
                val failedChunksCount = chunks.size - completedChunks.size
                throw SessionLogUploadException(
                    message = "%d/%d chunks were successfully uploaded, but %d chunks failed".format(
                        completedChunks.size,
                        chunks.size,
                        failedChunksCount
                    ),
                    uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                    extraContext = {
                        setSessionLogId(sessionLogRemoteId)
                        setChunksCount(chunks.size)
                        setUploadedChunksCount(completedChunks.size)
                        setFailedChunksCount(failedChunksCount)
                    },
                    retryable = true,
                    suppressDialog = retryAttempt >= 1
                )
            }
            // Newly uploaded entries arrive in completion order, so this sort puts every entry in
            // ascending chunk index for the complete request.
            return completedChunks.sortedBy { it.chunkIndex }
        }

        // The combined error is retryable if any chunk error is retryable. It is reported if any
        // non-cancellation error is either a foreign exception or an own one with suppressDialog
        // set. Example: one network error (not retryable, not reported) plus one checksum mismatch
        // (retryable, reported) gives an error that is both retryable and reported.
        val retryable = chunkErrors.values.any { isRetryableError(it) }
        val suppressDialog = chunkErrors.values.any { error ->
            if (error is CancellationException) {
                false
            } else {
                (error as? SessionLogUploadException)?.suppressDialog ?: true
            }
        }
        // Unlike the mismatch error, the count here is the number of pending chunks only. The log
        // carries a per-chunk report read from the rows after uploadPendingChunks has reset them.
        throw SessionLogUploadException(
            message = "Uploading process failed",
            uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
            extraContext = {
                setSessionLogId(sessionLogRemoteId)
                setChunksCount(pendingChunks.size)
            },
            log = buildChunkReport(sessionLogRemoteId, chunkErrors),
            retryable = retryable,
            suppressDialog = suppressDialog
        )
    }

    // Uploads the given chunks concurrently and returns entries for the ones that succeeded.
    // Failures go into chunkErrors rather than being thrown, and the caller decides what to do
    // from that map.
    private suspend fun uploadPendingChunks(
        sessionLogRemoteId: Long,
        file: File,
        chunks: List<SessionLogUploadChunkDbModel>,
        chunkErrors: ConcurrentHashMap<Int, Exception>
    ): List<CompleteSessionLogFileUploadDataRequest> {
        // No more than three chunks are uploaded at the same time.
        val semaphore = Semaphore(3)
        // Set only by a non-retryable error. Chunks that get a permit after it is set skip their
        // upload without adding an error entry, while chunks already uploading run to the end.
        val isUploadStopped = AtomicBoolean(false)
        // A plain list guarded by synchronized, because completions can arrive from several
        // threads of chunkUploadDispatcher.
        val uploadedChunks = ArrayList<CompleteSessionLogFileUploadDataRequest>()
        try {
            // supervisorScope keeps one child's failure from cancelling its siblings. Each child
            // already catches its own exceptions, so awaitAll normally returns once every chunk
            // has finished or been skipped.
            return supervisorScope {
                chunks.map { chunk ->
                    async(chunkUploadDispatcher) {
                        // The permit is taken inside the child, so every child is launched at once
                        // and waits here; at most three hold a permit at the same time.
                        semaphore.withPermit {
                            if (isUploadStopped.get()) return@withPermit
                            try {
                                val request = uploadChunk(sessionLogRemoteId, file, chunk)
                                synchronized(uploadedChunks) {
                                    uploadedChunks.add(request)
                                }
                            } catch (e: Exception) {
                                // Records the error and raises that chunk's stored retry count on
                                // every failure, retryable or not.
                                chunkErrors[chunk.chunkIndex] = e
                                increaseChunkRetryCount(chunk.chunkIndex, sessionLogRemoteId)
                                if (!isRetryableError(e)) {
                                    isUploadStopped.set(true)
                                }
                            }
                        }
                    }
                }.awaitAll()
                uploadedChunks
            }
        } finally {
            // NonCancellable lets this reset run to the end on success, on failure and during
            // cancellation alike.
            withContext(NonCancellable) {
                sessionLogUploadChunksDaoRepository.resetUploadingChunks(sessionLogRemoteId)
            }
        }
    }

    // Returns the stored chunk rows of this remote upload if any exist, so a resumed upload keeps
    // its original split, offsets and statuses. Otherwise it splits the file and stores new rows.
    private suspend fun prepareChunks(
        lastConnectionId: Long,
        sessionLogRemoteId: Long,
        file: File
    ): List<SessionLogUploadChunkDbModel> {
        val existingChunks = sessionLogUploadChunksDaoRepository.getChunks(sessionLogRemoteId)
        if (existingChunks.isNotEmpty()) {
            return existingChunks
        }
        val chunksMetadata = prepareSessionLogFileUploadChunkMetadataUseCase(file)
        // An empty split throws a retryable, reported error and stores no rows, so the next run
        // attempts the split again.
        if (chunksMetadata.isEmpty()) {
            throw SessionLogUploadException(
                message = "Cannot prepare chunks metadata",
                uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                extraContext = {
                    setSessionLogId(sessionLogRemoteId)
                },
                retryable = true,
                suppressDialog = true
            )
        }
        // New rows start PENDING, with empty string fields and zero numbers, stamped with the
        // current clock. The list is returned as built, not read back from the repository.
        val chunks = chunksMetadata.map { chunk ->
            SessionLogUploadChunkDbModel(
                0L, lastConnectionId,
                sessionLogRemoteId,
                chunk.chunkIndex,
                chunk.offset,
                chunk.size,
                "",
                "",
                "",
                null, SessionLogChunkUploadStatus.PENDING, clock(), 0L, 0
            )
        }
        sessionLogUploadChunksDaoRepository.insertChunks(chunks)
        return chunks
    }
    // endregion

    // region initiate and complete
    private suspend fun initiateUpload(
        cryptors: AnnotationCryptors?,
        vaultKeyId: VaultKeyId?,
        lastConnectionRemoteId: Long,
        lastConnectionId: Long,
        sessionLogFilename: String,
        file: File,
        checksum: String,
        disconnectedAt: String,
        bookmarkComment: String?,
    ): Long {
        // The size sent is file.length() at this moment, next to the checksum saved earlier in the
        // session log row.
        val request = InitiateSessionLogFileUploadRequest(
            lastConnectionRemoteId,
            file.length(),
            checksum,
            disconnectedAt,
            bookmarkComment
        )
        // The trailing lambda is the fallback used when there is no cryptor pair or when
        // encryption yields null. The fallback drops the bookmark.
        val encryptedRequest = encryptInitiateRequest(
            request = request,
            id = vaultKeyId,
            cryptors = cryptors
        ) {
            copyRequestDefaults(request)
        }
        val response = initiateSessionLogFileUploadRepository.initiateUpload(
            encryptedRequest
        )

        // Only Success returns a value: the remote id that the chunk and complete calls use. Every
        // other result throws.
        return when (response) {
            is InitiateSessionLogFileUploadRepository.InitiateUploadResult.Success -> {
                // Decrypted with the same vault-key choice as the request. With no cryptors, or no
                // cryptor matching the key, this is null and the local bookmark is left unchanged.
                val decrypted = decryptSessionLogModel(
                    model = response.response,
                    vaultKeyId = vaultKeyId,
                    annotationCryptors = cryptors
                )
                val bookmark = decrypted?.bookmarkComment
                if (bookmark != null) {
                    val sessionLogBookmark = SessionLogBookmark(
                        bookmark,
                        0
                    )
                    // A database error here is only logged, so the upload continues. The bookmark
                    // is stored with 0 as its second field.
                    try {
                        sessionLogsDaoRepository.updateSessionEnd(
                            sessionRemoteId = lastConnectionId,
                            sessionLogBookmark = sessionLogBookmark
                        )
                    } catch (ex: SQLiteException) {
                        LoggerWithErrorUpload.logMessage(
                            "Cannot update session log bookmark, because of: ${ex.message}"
                        )
                    }
                }
                // The id is taken from the raw response, not from the decrypted copy, so it is
                // returned even when decryption failed.
                response.response.id
            }

            InitiateSessionLogFileUploadRepository.InitiateUploadResult.ConflictOccurred -> {
                // On a conflict, the local file and the session log row are deleted before
                // throwing. isFileExisting is checked only when the file delete failed.
                val isFileDeleted =
                    sessionLogsStorageRepository.deleteSessionLogFile(applicationContext, sessionLogFilename)
                val isFileExisting = if (isFileDeleted) false else file.exists()
                val isSessionLogDeleted =
                    sessionLogsDaoRepository.deleteByLastConnectionId(lastConnectionId) > 0
                // && binds tighter than ||, so cleanup counts as done when both deletions
                // succeeded or when the file no longer exists. Example: the file delete fails, the
                // file is gone anyway and no row was deleted; isFileExisting is false, so
                // isCleanedUp is true and the error is not reported.
                val isCleanedUp = isFileDeleted && isSessionLogDeleted || !isFileExisting
                throw SessionLogUploadException(
                    message = "Cannot initiate uploading session",
                    uploadingStep = SessionLogFileUploadingStep.InitiateUploading,
                    extraContext = {
                        setInitiateFailureDetails(
                            isCleanedUp,
                            isSessionLogDeleted,
                            isFileDeleted,
                            isFileExisting
                        )
                    },
                    retryable = true,
                    suppressDialog = !isCleanedUp && retryAttempt >= 1
                )
            }

            is InitiateSessionLogFileUploadRepository.InitiateUploadResult.BadRequest,
            is InitiateSessionLogFileUploadRepository.InitiateUploadResult.NotPermitted -> {
                // A sync is requested only while the app is in the foreground. Whether it was
                // requested is added to the report as a comment.
                val isSyncRequested = requestSyncIfForeground()
                throw SessionLogUploadException(
                    message = "Cannot initiate uploading session",
                    uploadingStep = SessionLogFileUploadingStep.InitiateUploading,
                    extraContext = {
                        if (isSyncRequested) {
                            addComment("Requesting sync to update account state")
                        }
                    },
                    retryable = true,
                    suppressDialog = retryAttempt >= 1
                )
            }

            is InitiateSessionLogFileUploadRepository.InitiateUploadResult.Failed -> {
                // Reported on every attempt, unlike the account-state results above, which wait
                // for retryAttempt >= 1.
                throw SessionLogUploadException(
                    message = response.errorMessage,
                    uploadingStep = SessionLogFileUploadingStep.InitiateUploading,
                    retryable = true,
                    suppressDialog = true
                )
            }

            // Neither retryable nor reported, so the stored retry count stays as it was.
            InitiateSessionLogFileUploadRepository.InitiateUploadResult.NetworkError -> {
                throw SessionLogUploadException(
                    message = "Network error occurred",
                    uploadingStep = SessionLogFileUploadingStep.InitiateUploading,
                    retryable = false,
                    suppressDialog = false
                )
            }
        }
    }

    // Completes the upload with the ordered chunk entries. Only after Success does it update local
    // state: it marks the connection UPLOADED, deletes the local file, stores the returned session
    // log and passes the deleted logs to the cleaner.
    private suspend fun completeUploading(
        cryptors: AnnotationCryptors?,
        lastConnectionId: Long,
        sessionLogRemoteId: Long,
        chunks: List<CompleteSessionLogFileUploadDataRequest>
    ): ListenableWorker.Result {
        val response = completeSessionLogFileUploadRepository.completeUpload(sessionLogRemoteId, chunks)
        val completedUpload = when (response) {
            is CompleteSessionLogFileUploadRepository.CompleteResult.Success -> response.response

            // Handled like the account-state results at initiate time, with the remote session log
            // id added to the report.
            CompleteSessionLogFileUploadRepository.CompleteResult.BadRequest,
            CompleteSessionLogFileUploadRepository.CompleteResult.NotPermitted,
            CompleteSessionLogFileUploadRepository.CompleteResult.NotFound -> {
                val isSyncRequested = requestSyncIfForeground()
                throw SessionLogUploadException(
                    message = "Cannot gracefully complete session Log file uploading",
                    uploadingStep = SessionLogFileUploadingStep.CompleteUploading,
                    extraContext = {
                        if (isSyncRequested) {
                            addComment("Requesting sync to update account state")
                        }
                        setSessionLogId(sessionLogRemoteId)
                    },
                    retryable = true,
                    suppressDialog = retryAttempt >= 1
                )
            }

            is CompleteSessionLogFileUploadRepository.CompleteResult.Failed -> {
                throw SessionLogUploadException(
                    message = response.errorMessage,
                    uploadingStep = SessionLogFileUploadingStep.CompleteUploading,
                    extraContext = {
                        setSessionLogId(sessionLogRemoteId)
                    },
                    retryable = true,
                    suppressDialog = true
                )
            }

            CompleteSessionLogFileUploadRepository.CompleteResult.NetworkError -> {
                throw SessionLogUploadException(
                    message = "Network error occurred",
                    uploadingStep = SessionLogFileUploadingStep.CompleteUploading,
                    retryable = false,
                    suppressDialog = false
                )
            }
        }

        // If the connection row is gone, neither the status change nor the file delete happens,
        // and insertSessionLogRecord returns early on the null row.
        val lastConnection = lastConnectionsDaoRepository.getById(lastConnectionId)
        val uploadedLastConnection =
            lastConnection?.copy(sessionLogFileStatus = SessionLogFileStatus.UPLOADED)
        if (uploadedLastConnection != null) {
            // The UPLOADED status set here is what the early success branch of uploadSessionLog
            // checks for on a later call.
            lastConnectionsDaoRepository.update(uploadedLastConnection)
            // The local file is no longer needed once the upload is complete.
            val sessionLogFilename = uploadedLastConnection.sessionLogFilename
            if (sessionLogFilename != null) {
                sessionLogsStorageRepository.deleteSessionLogFile(applicationContext, sessionLogFilename)
            }
        }

        // A database error while storing the record is reported but does not fail the call,
        // because the server has already finished the upload.
        insertSessionLogRecord(
            remote = lastConnection,
            model = completedUpload.uploadedSessionLog,
            cryptors = cryptors
        )

        // Runs after the new record is stored, using the deleted list from the same completion
        // response.
        syncDeletedSessionLogsUseCase(applicationContext, completedUpload.deletedSessionLogs)

        return ListenableWorker.Result.success()
    }
    // endregion

    // region cryptor sync
    private suspend fun createCryptorPair(
        errorCollector: CryptoErrorCollector
    ): AnnotationCryptors? {
        // Returns null when the personal vault keys fail to load or when creating either cryptor
        // throws IllegalStateException. Both cryptors share the errorCollector passed in. A null
        // pair makes encryptInitiateRequest fall back to the bookmark-free request and makes
        // decryptSessionLogModel return null.
        val encryptionKeys = fetchRemoteEncryptionKeysUseCase.loadPersonalVaultKeys().asSuccess() ?: return null

        val remoteAnnotationCryptor = try {
            createRemoteAnnotationCryptorUseCase(
                createRemoteCryptorUseCase(true, encryptionKeys.personalVaultKeyData),
                true
            ).apply {
                setErrorCollector(errorCollector)
            }
        } catch (e: IllegalStateException) {
            LoggerWithErrorUpload.logException(e)
            return null
        }

        val teamAnnotationCryptors = try {
            createTeamAnnotationCryptorsUseCase(true, encryptionKeys.teamVaultsKeys).apply {
                setErrorCollector(errorCollector)
            }
        } catch (e: IllegalStateException) {
            LoggerWithErrorUpload.logException(e)
            return null
        }

        return AnnotationCryptors(remoteAnnotationCryptor, teamAnnotationCryptors)
    }

    // Stores the uploaded session log locally. It returns without a trace when the connection row,
    // the response model or its decryption is missing.
    private suspend fun insertSessionLogRecord(
        remote: LastConnectionDbModel?,
        model: SessionLogItemApiModel?,
        cryptors: AnnotationCryptors?
    ) {
        if (remote == null) return
        if (model == null) return

        val decrypted = decryptSessionLogModel(
            model = model,
            vaultKeyId = remote.vaultKeyId,
            annotationCryptors = cryptors
        ) ?: return

        // The first field is the local connection id from the row, and the rest come from the
        // decrypted response. A bookmark, if any, is stored with 0 as its second field, and the
        // last two fields start at zero.
        val record = SessionLogDbModel(
            remote.id,
            decrypted.id,
            decrypted.size,
            decrypted.checksum,
            decrypted.disconnectedAt,
            decrypted.updatedAt,
            decrypted.uploadStatus,
            decrypted.ipAddress,
            decrypted.location,
            decrypted.bookmarkComment?.let {
                SessionLogBookmark(
                    it,
                    0
                )
            }, 0, 0L
        )

        try {
            sessionLogsDaoRepository.insert(record)
        } catch (ex: SQLiteException) {
            // Reported on every attempt without a suppressDialog check, because this error never
            // reaches the catch block in uploadSessionLog.
            SessionLogUploadErrorReporter.INSTANCE.report(
                step = SessionLogFileUploadingStep.CompleteUploading,
                message = "Cannot insert Session Log because of: `%s`".format(ex.message ?: ""),
                extraContext = {
                    setRetryAttempt(retryAttempt)
                    setLastConnectionRemoteId(remote.remoteId)
                    setSessionLogId(record.remoteId)
                }
            )
        }
    }

    // Picks the cryptor for the vault key id and decrypts the model with it. It returns null when
    // there are no cryptors or no matching cryptor, and the cast result can itself be null.
    private fun decryptSessionLogModel(
        model: SessionLogItemApiModel,
        vaultKeyId: VaultKeyId?,
        annotationCryptors: AnnotationCryptors?
    ): SessionLogItemApiModel? {
        if (annotationCryptors == null) {
            return null
        }

        val remoteAnnotationCryptor = annotationCryptors.getRemoteAnnotationCryptor()

        val teamAnnotationCryptors = annotationCryptors.getTeamAnnotationCryptors()

        val selectedAnnotationCryptor = try {
            getAnnotationCryptorByVaultKeyIdUseCase.selectCryptor(
                vaultKeyId,
                remoteAnnotationCryptor,
                teamAnnotationCryptors
            )
        } catch (ex: MissingCryptorException) {
            LoggerWithErrorUpload.logMessage(
                "Cannot decrypt session log bookmark, because of: ${ex.message}"
            )
            return null
        }

        return EntityCrypto.decrypt(
            selectedAnnotationCryptor,
            model
        ) as SessionLogItemApiModel?
    }

    // Encrypts the initiate request with the cryptor chosen for the vault key id. Unlike
    // decryptSessionLogModel, a missing matching cryptor falls back to the personal remote cryptor
    // instead of giving up. Only a missing cryptor pair or a null encryption result uses the
    // fallback.
    private fun encryptInitiateRequest(
        request: InitiateSessionLogFileUploadRequest,
        id: VaultKeyId?,
        cryptors: AnnotationCryptors?,
        fallback: () -> InitiateSessionLogFileUploadRequest
    ): InitiateSessionLogFileUploadRequest {
        if (cryptors == null) {
            return fallback()
        }

        val remoteAnnotationCryptor = cryptors.getRemoteAnnotationCryptor()
        val teamAnnotationCryptors = cryptors.getTeamAnnotationCryptors()

        val selectedAnnotationCryptor = try {
            getAnnotationCryptorByVaultKeyIdUseCase.selectCryptor(
                id,
                remoteAnnotationCryptor,
                teamAnnotationCryptors
            )
        } catch (ex: MissingCryptorException) {
            LoggerWithErrorUpload.logMessage(
                "Cannot encrypt session log bookmark, because of: ${ex.message}" +
                        ".Using remoteAnnotationCryptor as fallback."
            )
            remoteAnnotationCryptor
        }

        val encrypted = EntityCrypto.encryptOrNull(
            selectedAnnotationCryptor,
            request
        ) as InitiateSessionLogFileUploadRequest?

        return encrypted ?: fallback()
    }
    // endregion

    // region chunks upload
    internal suspend fun uploadChunk(
        batchId: Long,
        file: File,
        chunk: SessionLogUploadChunkDbModel
    ): CompleteSessionLogFileUploadDataRequest {
        // Uploads one chunk: marks it UPLOADING, reads its bytes, checksums them, gets or reuses a
        // presigned URL, sends the bytes and marks it UPLOADED with the checksum and entity tag.
        // Those stored values are what uploadSessionLogFile reads on a later run to skip this
        // chunk. Any failure is thrown to the caller, and the row stays UPLOADING until the
        // caller's reset.
        sessionLogUploadChunksDaoRepository.updateChunkStatus(
            batchRemoteId = batchId,
            chunkRemoteId = chunk.chunkIndex,
            chunkStatus = SessionLogChunkUploadStatus.UPLOADING,
        )

        // Reads size bytes starting at the chunk's stored byte offset in the file.
        val contentArray = readSessionLogFileChunkContentUseCase(
            chunkFile = file,
            chunk = SessionLogChunk(
                chunkIndex = chunk.chunkIndex,
                size = chunk.size,
                offset = chunk.chunkOffsetInBytes,
            )
        )
        // The checksum of the bytes actually read. It is used in the presign request and, when a
        // stored URL is reused, as the expected checksum.
        val checksum = calculateSessionLogContentChecksumUseCase.hashToBase64(contentArray)

        val presignedChunkResponse = if (isPresignedUrlValid(chunk)) {
            // The stored presigned URL is still valid, so it is reused
            PresignedSessionLogFileChunkDataResponse(
                chunk.chunkIndex,
                chunk.presignedUrl,
                chunk.presignedUrlExpiresAt,
                checksum
            )
        } else {
            val response = presignChunk(
                batchId = batchId,
                request = PresignSessionLogFileChunkDataRequest(
                    size = contentArray.size,
                    checksum = checksum,
                    chunkIndex = chunk.chunkIndex
                )
            )

            // Saves the new URL and its expiry, so a retry of this chunk while they are still
            // valid can skip presigning.
            sessionLogUploadChunksDaoRepository.updateChunkStatus(
                batchRemoteId = batchId,
                chunkRemoteId = chunk.chunkIndex,
                chunkStatus = SessionLogChunkUploadStatus.UPLOADING,
                chunkUrl = response.presignedUrl,
                chunkUrlExpiresAt = response.urlExpiresAt
            )
            response
        }

        // The upload reply must echo the expected checksum, or this call throws.
        val completeUploadDataRequest = uploadChunkBytesRequest(
            bytes = contentArray,
            response = presignedChunkResponse
        )

        sessionLogUploadChunksDaoRepository.updateChunkStatus(
            batchRemoteId = batchId,
            chunkRemoteId = chunk.chunkIndex,
            chunkStatus = SessionLogChunkUploadStatus.UPLOADED,
            checksum = checksum,
            entityTag = completeUploadDataRequest.entityTag
        )

        return completeUploadDataRequest
    }

    // Requests a presigned URL for a single chunk and takes the first entry of the reply.
    private suspend fun presignChunk(
        batchId: Long,
        request: PresignSessionLogFileChunkDataRequest
    ): PresignedSessionLogFileChunkDataResponse {
        val response = requestSessionLogFileChunkPresignRepository.fetchPresignedChunks(
            batchId,
            listOf(request)
        )
        return when (response) {
            is SessionLogChunkPresigner.PresignResult.Success -> {
                // An empty reply list is a retryable, reported error.
                response.response.firstOrNull()
                    ?: throw SessionLogUploadException(
                        message = "Requested presign chunk info is empty",
                        uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                        retryable = true,
                        suppressDialog = true
                    )
            }

            is SessionLogChunkPresigner.PresignResult.Failed -> {
                throw SessionLogUploadException(
                    message = "Cannot request presign chunk info: `${response.errorMessage}`",
                    uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                    retryable = true,
                    suppressDialog = true
                )
            }

            // Account-state results: a sync is requested while the app is in the foreground, and
            // the error is reported from the second attempt on.
            SessionLogChunkPresigner.PresignResult.BadRequest,
            SessionLogChunkPresigner.PresignResult.NotFound,
            SessionLogChunkPresigner.PresignResult.NotPermitted -> {
                val isSyncRequested = requestSyncIfForeground()
                throw SessionLogUploadException(
                    message = "Cannot request presign chunk info",
                    uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                    extraContext = {
                        if (isSyncRequested) {
                            addComment("Requesting sync to update account state")
                        }
                    },
                    retryable = true,
                    suppressDialog = retryAttempt >= 1
                )
            }

            // Not retryable, so in uploadPendingChunks it also stops chunks that have not started.
            SessionLogChunkPresigner.PresignResult.NetworkError -> {
                throw SessionLogUploadException(
                    message = "Network error occurred",
                    uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                    retryable = false,
                    suppressDialog = false
                )
            }
        }
    }

    // Sends the bytes to the presigned URL along with the expected checksum, and turns the result
    // into a completion entry or an exception.
    private suspend fun uploadChunkBytesRequest(
        bytes: ByteArray,
        response: PresignedSessionLogFileChunkDataResponse
    ): CompleteSessionLogFileUploadDataRequest {
        val result = uploadSessionLogFileChunkContentRepository.uploadChunk(
            response.presignedUrl,
            bytes,
            response.presignedChecksum
        )
        return when (result) {
            is SessionLogChunkUploader.ChunkUploadResult.Success -> {
                // A reply checksum that differs from the expected one is a retryable failure. The
                // entry is built from the reply's own checksum and entity tag.
                if (response.presignedChecksum != result.responseChecksum) {
                    throw SessionLogUploadException(
                        message = ("Response checksum doesn't match with the request checksum: " +
                                "request checksum: `%s`, response checksum: `%s`").format(
                            response.presignedChecksum,
                            result.responseChecksum
                        ),
                        uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                        retryable = true,
                        suppressDialog = true
                    )
                }
                CompleteSessionLogFileUploadDataRequest(
                    entityTag = result.entityTag,
                    chunkChecksum = result.responseChecksum,
                    chunkIndex = response.chunkIndex
                )
            }

            is SessionLogChunkUploader.ChunkUploadResult.Failed -> {
                throw SessionLogUploadException(
                    message = result.errorMessage,
                    uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                    retryable = true,
                    suppressDialog = true
                )
            }

            // Neither retryable nor reported, and it stops the remaining chunks. The stored URL
            // and expiry are left as they are.
            SessionLogChunkUploader.ChunkUploadResult.ExpiredToken -> {
                throw SessionLogUploadException(
                    message = "Chunk upload expired token",
                    uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                    retryable = false,
                    suppressDialog = false
                )
            }

            // Retryable and reported, like a generic chunk upload failure.
            SessionLogChunkUploader.ChunkUploadResult.NoSuchUpload -> {
                throw SessionLogUploadException(
                    message = "No such upload",
                    uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                    retryable = true,
                    suppressDialog = true
                )
            }

            SessionLogChunkUploader.ChunkUploadResult.NetworkError -> {
                throw SessionLogUploadException(
                    message = "Network error occurred",
                    uploadingStep = SessionLogFileUploadingStep.ChunkUploading,
                    retryable = false,
                    suppressDialog = false
                )
            }
        }
    }

    // Builds the log text for chunk failures: one block per failed chunk in ascending index, with
    // fields read from the stored row, tab-indented and joined into a bracketed, comma-separated
    // list. A missing row prints null for each field. For errors on chunks 0 and 2, the text is an
    // opening bracket, the chunk[0] block, a comma, the chunk[2] block and a closing bracket.
    private suspend fun buildChunkReport(
        batchId: Long,
        chunkStatuses: ConcurrentHashMap<Int, Exception>
    ): String {
        return chunkStatuses.entries
            .sortedBy { it.key }
            .map { (chunkIndex, chunkError) ->
                val chunk = sessionLogUploadChunksDaoRepository.getChunkById(batchId, chunkIndex)
                """
                    chunk[$chunkIndex]: {
                        "chunk_size": ${chunk?.size} bytes,
                        "url_expires_at": ${chunk?.presignedUrlExpiresAt},
                        "last_attempt_at": ${chunk?.lastAttemptAt},
                        "created_at": ${chunk?.createdAt},
                        "retry_count": ${chunk?.retryCount},
                        "error": $chunkError,
                    }
                """.trimIndent().prependIndent("\t")
            }
            .joinToString(separator = ",\n", prefix = "[\n", postfix = "\n]")
    }

    // One repository call per failed chunk. It does not change the session log's own retry count.
    private suspend fun increaseChunkRetryCount(chunkIndex: Int, sessionLogRemoteId: Long) {
        sessionLogUploadChunksDaoRepository.increaseChunkRetryCount(sessionLogRemoteId, chunkIndex)
    }

    // Raises the count that the next uploadSessionLog call reads into retryAttempt.
    private suspend fun increaseRetryCount(lastConnectionId: Long) {
        sessionLogsDaoRepository.increaseRetryCount(lastConnectionId)
    }
    // endregion

    // region helpers
    private fun Long.isValidRemoteId(): Boolean = this != -1L

    // Without a cryptor the bookmark cannot be encrypted, so it is not sent.
    private fun copyRequestDefaults(
        request: InitiateSessionLogFileUploadRequest
    ): InitiateSessionLogFileUploadRequest {
        return request.copy(bookmarkComment = null)
    }

    private fun isValidDisconnectedAt(value: String): Boolean = !value.isBlank()

    private fun isNotBlank(value: String): Boolean = !value.isBlank()

    private fun isNotNullOrBlank(value: String?): Boolean = !value.isNullOrBlank()

    private fun setRetryAttempt(value: Int) {
        retryAttempt = value
    }

    // Returns Nothing, so it fits after ?: in the checks of uploadSessionLog. Every preparation
    // error is retryable and reported.
    private fun failPreparation(message: String): Nothing {
        throw SessionLogUploadException(
            message = message,
            uploadingStep = SessionLogFileUploadingStep.Preparation,
            retryable = true,
            suppressDialog = true
        )
    }

    private fun isAppInForegroundNow(): Boolean = isAppInForeground()

    // Milliseconds since construction: a manager built at clock 1000 and called at 4500 gives
    // "3500ms".
    private fun formatElapsedTime(): String = "${clock() - startTime}ms"

    // A stored presigned URL is reused only if it stays valid for more than ten minutes.
    private fun isPresignedUrlValid(chunk: SessionLogUploadChunkDbModel): Boolean {
        // Blank fields, as in a freshly prepared chunk row, mean there is no stored URL.
        if (chunk.presignedUrl.isBlank() || chunk.presignedUrlExpiresAt.isBlank()) {
            return false
        }
        return try {
            val expiresAt = DateParser.INSTANCE.parseIsoDateTime(chunk.presignedUrlExpiresAt) ?: return false
            // Example: with the clock at 1_000_000 ms, the expiry must be after 1_600_000 ms, ten
            // minutes later, so an expiry nine minutes away forces a new presign. A parse error or
            // a null parse result also forces one.
            expiresAt > clock() + 10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
        } catch (e: Exception) {
            LoggerWithErrorUpload.logMessage(
                "Failed to parse presigned URL expiration time: ${e.message}"
            )
            false
        }
    }

    // Foreign exceptions, such as database or I/O errors, count as retryable. Only cancellation
    // and own exceptions flagged non-retryable do not.
    private fun isRetryableError(error: Exception): Boolean {
        return when (error) {
            is CancellationException -> false
            is SessionLogUploadException -> error.retryable
            else -> true
        }
    }

    // Returns whether the sync was requested, so callers can note it in the report.
    private fun requestSyncIfForeground(): Boolean {
        val shouldNotify = isAppInForegroundNow()
        if (shouldNotify) {
            debouncedFullSyncRequester.requestSync()
        }
        return shouldNotify
    }
    // endregion

    companion object

    // retryable decides whether retry counts rise and whether other chunks keep going;
    // suppressDialog decides whether the top-level handler reports it.
    // region members the chunk tasks (SessionLogUploadManagerTasks.kt) use
    internal val dispatcher: CoroutineDispatcher get() = chunkUploadDispatcher

    // Gives the chunk task extensions, which cannot reach private fields, access to the chunk
    // repository.
    internal val repository: SessionLogUploadChunksRepository get() = sessionLogUploadChunksDaoRepository

    /** Every failed chunk counts a retry, as uploadPendingChunks counts it. */
    internal fun shouldHandleFailure(error: Exception): Boolean = true

    // Performs the same action as the per-chunk failure handling in uploadPendingChunks.
    internal suspend fun handleChunkUploadFailure(chunkIndex: Int, sessionLogRemoteId: Long) =
        increaseChunkRetryCount(chunkIndex, sessionLogRemoteId)
    // endregion

    private class SessionLogUploadException(
        override val message: String,
        val uploadingStep: SessionLogFileUploadingStep,
        val extraContext: ErrorAttributes.() -> Unit = {},
        val log: String = "",
        val retryable: Boolean,
        val suppressDialog: Boolean,
    ) : IllegalStateException(message)
}
