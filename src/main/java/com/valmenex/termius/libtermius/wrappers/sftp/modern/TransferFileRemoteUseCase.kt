/*
 * Copies one file from a source SFTP session to a destination SFTP session as a single transfer
 * task, and reports progress and the outcome to SftpTaskManager. The invoke method first checks
 * that both sessions are connected. It then settles any name clash at the destination according to
 * the task's conflict policy, opens the reader and writer at the same time, and hands them to
 * FileTransfer to move the bytes. The isFileExist method turns the session's callback APIs into
 * suspending calls to test whether a path exists. Cancellation marks the task failed and is
 * rethrown, while any other exception becomes a generic error result.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Runs one transfer task each time it is invoked; async work for opening files is launched in the
 * injected coroutineScope rather than the caller's scope.
 */
class TransferFileRemoteUseCase(
    private val task: SftpTransferTask.Transfer,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Conflict means the destination path is taken and the policy did not allow writing there;
     * Success carries the time and byte count reported by FileTransfer.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long): Result
        data class Error(val error: String): Result
        data object Conflict: Result
    }

    /**
     * Treats a path as existing when it can be opened with flags and mode 0; a successfully opened
     * handle is closed before returning so it is not left open on the session.
     */
    private suspend fun isFileExist(path: String, session: FileSystemSession): Boolean {
        val file: File? = suspendCancellableCoroutine { continuation ->
            session.getFileRead(object : Sftp.IFileReadyCallback {
                override fun onReady(readyFile: File?) {
                    continuation.resume(readyFile)
                }
            })
        }
        // No file handle from the session is treated as the path not existing.
        if (file == null) return false
        val code = suspendCancellableCoroutine { continuation ->
            file.open(path, 0, 0, object: File.ICompletionCallback {
                override fun onComplete(code: Int) {
                    continuation.resume(code)
                }

            })
        }
        // Close is only needed when open succeeded (code 0); the close result is ignored.
        if (code == 0) {
            suspendCancellableCoroutine { continuation ->
                file.close(object: File.ICompletionCallback {
                    override fun onComplete(code: Int) {
                        continuation.resume(code)
                    }

                })
            }
        }
        return code == 0
    }

    suspend operator fun invoke(): Result {
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())
        val sourceSessionHolder = sessionManager.getLibTermiusSftpSession(task.sourceSessionId)
        val destinationSessionHolder = sessionManager.getLibTermiusSftpSession(task.destinationSessionId)

        val sourceSession = sourceSessionHolder?.getSession()
        val destinationSession = destinationSessionHolder?.getSession()

        if (sourceSession == null || !sourceSession.isConnected) {
            val msg = SftpStringProvider.getString(R.string.sftp_error_source_session_not_connected)
            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(msg))
            return Result.Error(msg)
        }
        if (destinationSession == null || !destinationSession.isConnected) {
            val msg = SftpStringProvider.getString(R.string.sftp_error_destination_session_not_connected)
            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(msg))
            return Result.Error(msg)
        }

        val size = task.size
        return try {
            val (isConflicted, path) = when {
                task.conflictResolve == ConflictResolve.Rename -> {
                    var newPath = task.destinationPath
                    // Up to 10 incremented names are tried after the original, because attempts
                    // drops only when an incremented name is also taken; if all ten exist, isExist
                    // stays true and the task ends as Conflict.
                    var attempts = 10
                    var isExist = isFileExist(newPath, destinationSession)
                    while (isExist && attempts > 0) {
                        newPath = incrementFileNameSftpUseCase(newPath)
                        isExist = isFileExist(newPath, destinationSession)
                        if (isExist) attempts--
                    }
                    // The task's stored destination is rewritten only when a free name was found,
                    // so later status and UI show the renamed path.
                    if (!isExist) {
                        sftpTaskManager.updateTransferTaskDestinationPath(task.id, newPath)
                    }
                    Pair(isExist, newPath)
                }
                // Overwrite skips the existence probe entirely and writes to the original path.
                task.conflictResolve == ConflictResolve.Overwrite -> {
                    Pair(false, task.destinationPath)
                }
                else -> {
                    // Any other policy reports a conflict whenever the destination already exists.
                    Pair(isFileExist(task.destinationPath, destinationSession), task.destinationPath)
                }
            }
            if(isConflicted) {
                return Result.Conflict
            }

            val source = LibTermiusFileReaderOpener.create(sourceSession, task.sourcePath)
            val destination = LibTermiusFileWriteOpener.create(path, destinationSession)

            // Both handles are opened concurrently; the results are awaited source first, but both
            // must finish before any branch below runs.
            val sourceAsync = coroutineScope.async { source.open() }
            val destinationAsync = coroutineScope.async { destination.open() }

            val sourceResult = sourceAsync.await()
            val destinationResult = destinationAsync.await()
            if (sourceResult is LibTermiusFileReaderOpener.Result.Success &&
                destinationResult is LibTermiusFileWriteOpener.Result.Success
            ) {
                val fileTransfer = FileTransfer(
                    sourceResult.reader,
                    destinationResult.writer,
                    getCurrentStatus = { sftpTaskManager.checkTaskStatus(task.id) },
                    onBytesTransferred = { written ->
                        if (size > written) {
                            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress(
                                (written * 100 / size).toInt()
                            ))
                        }
                    }
                )
                return when (val result = fileTransfer.transferData()) {
                    is FileTransfer.Result.Error -> {
                        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(result.error))
                        // Refreshes the destination's current directory listing so the new or
                        // partial file shows up, but only while the session is still connected.
                        if (destinationSession.isConnected) {
                            destinationSession.listPathNoLoading(destinationSession.currentPath)
                        }
                        Result.Error(result.error)
                    }
                    is FileTransfer.Result.Success -> {
                        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Completed)
                        if (destinationSession.isConnected) {
                            destinationSession.listPathNoLoading(destinationSession.currentPath)
                        }
                        Result.Success(result.time, result.bytes)
                    }
                    // A cancelled copy returns an error with the canceled message; this branch
                    // sets no task status itself.
                    FileTransfer.Result.Cancelled -> {
                        if (destinationSession.isConnected) {
                            destinationSession.listPathNoLoading(destinationSession.currentPath)
                        }
                        Result.Error(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
                    }
                }
            }
            // When only the source failed, the writer that did open is closed so it does not stay
            // open; the error text comes from the source's error code.
            if (sourceResult is LibTermiusFileReaderOpener.Result.Error &&
                destinationResult !is LibTermiusFileWriteOpener.Result.Error
            ) {
                (destinationResult as LibTermiusFileWriteOpener.Result.Success).writer.close()
                val errorMessage = SftpOptions.getErrorByCode(sourceResult.errorCode)
                return Result.Error(errorMessage)
            }
            // The mirror case: only the destination failed, so the opened reader is closed.
            if (sourceResult !is LibTermiusFileReaderOpener.Result.Error &&
                destinationResult is LibTermiusFileWriteOpener.Result.Error
            ) {
                (sourceResult as LibTermiusFileReaderOpener.Result.Success).reader.close()
                val errorMessage = SftpOptions.getErrorByCode(destinationResult.errorCode)
                return Result.Error(errorMessage)
            }
            // Reached when both opens failed, or any other combination; nothing is closed here.
            Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        } catch (e: CancellationException) {
            sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
            )
            throw e
        } catch (e: Exception) {
            Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        }
    }
}
