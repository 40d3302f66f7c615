/*
 * Uploads a local document-tree folder to a remote SFTP path as one tracked transfer task. invoke
 * marks the task in progress, checks the session and the local folder, and resolves a name clash
 * according to the task's ConflictResolve. It then scans the local tree and creates the root and
 * every directory before any file. Each file goes through handleFileUpload, which opens the reader
 * and writer concurrently and drives FileTransfer. Progress and the final status are reported to
 * sftpTaskManager, while lastError and wasError are shared by both helpers and by the loop in
 * invoke.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import android.net.Uri
import com.valmenex.termius.libtermius.sftp.IGeneralCallback
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class UploadFolderUseCase(
    private val task: SftpTransferTask.UploadFolder,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val contentResolver: ContentResolver,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val isRemoteFolderExistSftpUseCase: IsRemoteFolderExistSftpUseCase,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Text of the latest failure, where empty means none. It is written by handleDirectoryCreation
     * results and handleFileUpload, and invoke reads it to build its final error message.
     */
    private var lastError: String = ""
    /**
     * Once true, the loop in invoke skips every remaining entry and the run ends with
     * Result.Error.
     */
    private var wasError: Boolean = false

    /**
     * Success carries the elapsed milliseconds and the bytes reported by progress. Conflict means
     * the target folder exists and no free name was found or chosen.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long) : Result

        data object Conflict : Result

        data class Error(val message: String) : Result
    }

    private sealed interface FileUploadResult {
        data object Success : FileUploadResult
        data class Error(val message: String) : FileUploadResult
    }

    /**
     * Bridges the callback-based makeDirectory into a suspension. It returns an empty string on
     * success and error text otherwise, so callers test the result with isNotEmpty.
     */
    private suspend fun handleDirectoryCreation(
        remotePath: String,
        currentSession: FileSystemSession,
        conflictResolve: ConflictResolve,
    ): String {
        return try {
            suspendCancellableCoroutine { continuation ->
                currentSession.makeDirectory(
                    remotePath,
                    object : IGeneralCallback {
                        override fun onSuccess() {
                            continuation.resume("")
                        }

                        override fun onError(errno: Int) {
                            // Error code 4 counts as success only under Overwrite. Every other
                            // code, or any code under another mode, is mapped through
                            // SftpOptions.getErrorByCode.
                            if (errno == 4 && conflictResolve == ConflictResolve.Overwrite) {
                                continuation.resume("")
                            } else {
                                continuation.resume(SftpOptions.getErrorByCode(errno))
                            }
                        }
                    },
                )
            }
        } catch (_: Exception) {
            // Any exception thrown while suspending becomes the generic unknown-error text, which
            // callers treat as a failure.
            SftpStringProvider.getString(R.string.sftp_error_unknown_error)
        }
    }

    private suspend fun handleFileUpload(
        localFile: DocumentFile,
        remotePath: String,
        currentSession: FileSystemSession,
        onProgress: (transferredBytes: Long) -> Unit,
    ): FileUploadResult {
        try {
            val readOpener = LocalFileReaderOpener.create(localFile, contentResolver)
            val writeOpener = LibTermiusFileWriteOpener.create(remotePath, currentSession)

            // The reader and writer are opened in parallel on the injected scope, and both are
            // awaited before either result is inspected.
            val openReader = coroutineScope.async { readOpener.open() }
            val openWriter = coroutineScope.async { writeOpener.open() }

            val readResult = openReader.await()
            val writeResult = openWriter.await()

            // If either open failed, whichever side did open is closed before returning, and the
            // failure is recorded in lastError and wasError.
            if (
                readResult !is LocalFileReaderOpener.Result.Success ||
                writeResult !is LibTermiusFileWriteOpener.Result.Success
            ) {
                // When the read failed and the write failed too, only the generic message is kept.
                // When the write succeeded, the writer is closed and the reader's own message is
                // used.
                return if (readResult is LocalFileReaderOpener.Result.Error) {
                    if (writeResult !is LibTermiusFileWriteOpener.Result.Success) {
                        lastError = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                    } else {
                        writeResult.writer.close()
                        lastError = readResult.errorMessage
                    }
                    wasError = true
                    FileUploadResult.Error(lastError)
                } else {
                    (readResult as LocalFileReaderOpener.Result.Success).reader.close()
                    // Here the read succeeded, so the write failed. The mapped code falls back to
                    // the generic message when getErrorByCode yields empty text.
                    val errMsg = (writeResult as LibTermiusFileWriteOpener.Result.Error).errorCode
                        .let { SftpOptions.getErrorByCode(it) }
                    lastError = errMsg.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_unknown_error) }
                    wasError = true
                    FileUploadResult.Error(lastError)
                }
            }

            // Both results are smart-cast to Success at this point, because of the early return
            // above.
            val reader = readResult.reader
            // FileTransfer reports running totals, and this tracker turns them into deltas. For
            // example, totals of 4096 and then 10000 give deltas of 4096 and 5904.
            var transferredTracker = 0L
            val transfer =
                FileTransfer(
                    source = reader,
                    destination = writeResult.writer,
                    getCurrentStatus = {
                        sftpTaskManager.checkTaskStatus(task.id)
                    },
                    onBytesTransferred = { totalBytesTransferred ->
                        onProgress(totalBytesTransferred - transferredTracker)
                        transferredTracker = totalBytesTransferred
                    },
                )

            return when (val transferResult = transfer.transferData()) {
                is FileTransfer.Result.Success -> {
                    FileUploadResult.Success
                }

                is FileTransfer.Result.Error -> {
                    lastError = transferResult.error
                    wasError = true
                    FileUploadResult.Error(transferResult.error)
                }

                // Cancellation does not touch lastError. invoke later sees the Canceled task
                // status and picks the cancel message instead.
                FileTransfer.Result.Cancelled -> {
                    FileUploadResult.Error(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches invoke, where the task is marked
            // Failed. Other exceptions only return the generic error.
            throw e
        } catch (_: Exception) {
            return FileUploadResult.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        }
    }

    suspend operator fun invoke(): Result {
        sftpTaskManager.updateTaskStatus(
            task.id,
            TransferTaskStatus.InProgress(),
        )

        val currentSession = sessionManager.getLibTermiusSftpSession(task.remoteSessionId)
        val currentLibTermiusSession = currentSession?.session

        val localFileUri = Uri.parse(task.localPath)
        val localFile = DocumentFile.fromTreeUri(TermiusApplication.getAppContext(), localFileUri)

        // A missing or disconnected session, or an unreadable or unresolvable folder, fails the
        // task before any remote call.
        if (currentLibTermiusSession == null ||
            !currentLibTermiusSession.isConnected ||
            localFile == null ||
            !localFile.canRead()
        ) {
            val errMessage = SftpStringProvider.getString(R.string.sftp_error_session_not_connected_or_folder_read)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(errMessage),
            )
            return Result.Error(errMessage)
        }

        try {
            val (folderAlreadyExists, remotePath) =
                when (task.conflictResolve) {
                    // Tries incremented names until one is free. remain drops only when a
                    // candidate also exists, so at most 10 candidates are tried. If all of them
                    // exist, exist stays true and the run ends in Conflict.
                    ConflictResolve.Rename -> {
                        var exist = isRemoteFolderExistSftpUseCase.invoke(currentLibTermiusSession, task.remotePath)
                        var nameCounter = task.remotePath
                        var remain = 10

                        while (exist && remain > 0) {
                            nameCounter = incrementFileNameSftpUseCase.invoke(nameCounter)
                            exist = isRemoteFolderExistSftpUseCase.invoke(currentLibTermiusSession, nameCounter)
                            if (exist) {
                                remain -= 1
                            }
                        }
                        if (!exist) {
                            // The task's remote path is updated only when a free name was found.
                            sftpTaskManager.updateUploadTaskRemotePath(task.id, nameCounter)
                        }
                        Pair(exist, nameCounter)
                    }

                    ConflictResolve.Overwrite -> {
                        // Overwrite skips the existence check, and handleDirectoryCreation
                        // tolerates code 4 for this mode.
                        Pair(false, task.remotePath)
                    }

                    else -> {
                        // Any other mode reports Conflict whenever the target folder already
                        // exists.
                        Pair(
                            isRemoteFolderExistSftpUseCase.invoke(currentLibTermiusSession, task.remotePath),
                            task.remotePath,
                        )
                    }
                }

            if (folderAlreadyExists) {
                return Result.Conflict
            }

            // The scan yields pairs of a relative path and a DocumentFile. An empty relative path
            // stands for the root itself.
            val scanRecursiveUseCase = ScanRecursiveDocumentTreeFileUseCase()

            val fileTreeList = scanRecursiveUseCase.invoke(localFile)

            val startTime = System.currentTimeMillis()
            // Only file lengths count toward the total, while directories add 0. The total is the
            // denominator for percentages.
            val totalSize = fileTreeList.sumOf { it.second.takeIf { !it.isDirectory }?.length() ?: 0L }
            var totalBytesTransferred = 0L
            var totalFileProcessed = 0

            // Process directories first to ensure parent directories exist before uploading files
            val directories = fileTreeList.filter { it.second.isDirectory }
            val files = fileTreeList.filterNot { it.second.isDirectory }
            val sortedFileTreeList = directories + files

            // The root is created first. If that fails, wasError makes the loop skip every entry.
            lastError = handleDirectoryCreation(remotePath, currentLibTermiusSession, task.conflictResolve)
            wasError = lastError.isNotEmpty()

            for ((relativePath, fi) in sortedFileTreeList) {
                // Skipped entries still iterate, so a failure or cancellation stops further remote
                // work without leaving the loop early.
                if (wasError || sftpTaskManager.checkTaskStatus(task.id) == TransferTaskStatus.Canceled) {
                    continue
                }

                // For example, remotePath "/up" and relativePath "a/b.txt" give "/up/a/b.txt".
                val fullRemotePath =
                    if (relativePath.isEmpty()) {
                        remotePath
                    } else {
                        remotePath + "/" + relativePath
                    }

                if (fi.isDirectory) {
                    lastError = handleDirectoryCreation(fullRemotePath, currentLibTermiusSession, task.conflictResolve)
                    wasError = lastError.isNotEmpty()
                } else {
                    val uploadResult = handleFileUpload(
                        fi,
                        fullRemotePath,
                        currentLibTermiusSession,
                        onProgress = { bytesTransferredDelta ->
                            totalBytesTransferred += bytesTransferredDelta
                            if (totalSize > 0) {
                                // Multiplying before dividing keeps integer precision, so 50 of
                                // 200 bytes gives 25. The totalSize guard avoids dividing by zero
                                // when every file is empty.
                                sftpTaskManager.updateTaskStatus(
                                    task.id,
                                    TransferTaskStatus.InProgress(
                                        ((totalBytesTransferred * 100) / totalSize).toInt(),
                                    ),
                                )
                            }
                        },
                    )
                    // Any file error, including cancellation, stops the remaining uploads.
                    if (uploadResult is FileUploadResult.Error) {
                        wasError = true
                    }
                }
                totalFileProcessed++
            }

            if (wasError || sftpTaskManager.checkTaskStatus(task.id) == TransferTaskStatus.Canceled) {
                val errorMessage =
                    when (sftpTaskManager.checkTaskStatus(task.id)) {
                        TransferTaskStatus.Canceled -> {
                            SftpStringProvider.getString(R.string.sftp_error_transfer_canceled)
                        }
                        else -> {
                            lastError.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_upload_folder) }
                        }
                    }
                // On both failure and success, the current remote directory listing is refreshed
                // if the session is still connected.
                if (currentLibTermiusSession.isConnected) {
                    currentLibTermiusSession.listPathNoLoading(currentLibTermiusSession.currentPath)
                }
                return Result.Error(errorMessage)
            }

            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Completed)
            if (currentLibTermiusSession.isConnected) {
                currentLibTermiusSession.listPathNoLoading(currentLibTermiusSession.currentPath)
            }
            // startTime is taken after the scan, so the elapsed time covers only directory
            // creation and transfer.
            return Result.Success(time = System.currentTimeMillis() - startTime, size = totalBytesTransferred)
        } catch (e: CancellationException) {
            // Cancellation marks the task Failed with the cancel message, then rethrows so the
            // caller's cancellation proceeds.
            sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
            )
            throw e
        } catch (e: Exception) {
            // Other exceptions return the generic error.
            return Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        }
    }
}
