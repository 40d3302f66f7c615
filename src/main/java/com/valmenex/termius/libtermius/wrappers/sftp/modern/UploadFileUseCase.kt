/*
 * Uploads one local document, addressed by a content URI, to a remote SFTP path as a tracked
 * transfer task, and reports its status to the task manager throughout. invoke first rejects a
 * missing or disconnected session and an unreadable local file. It then settles the remote name by
 * the task's conflict policy, probing whether a remote file exists by trying to open it for
 * reading. It opens the local reader and the remote writer concurrently in the supplied scope and
 * hands both to FileTransfer, which polls the task status and reports progress. Every outcome is
 * returned as a Result, and cancellation marks the task Failed and is rethrown.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import android.net.Uri
import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import androidx.documentfile.provider.DocumentFile
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

class UploadFileUseCase(
    private val task: SftpTransferTask.Upload,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val contentResolver: ContentResolver,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val coroutineScope: CoroutineScope
) {

    companion object {
        /**
         * Read-only mode for openFileDescriptor in canReadFile, so the readability check never
         * opens the document for writing.
         */
        private const val FD_READ_MODE = "r"
    }

    /**
     * Conflict means the remote name is taken and the policy did not resolve it. Success carries
     * the elapsed time and byte count reported by FileTransfer.
     */
    sealed interface Result {
        data class Success(
            val time: Long,
            val size: Long,
        ) : Result

        data class Error(val message: String) : Result

        data object Conflict : Result
    }

    suspend operator fun invoke(): Result {
        // The task is marked InProgress before any check, so each failure path below must
        // overwrite it with Failed.
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())
        val currentSession = sessionManager.getLibTermiusSftpSession(task.remoteSessionId)
        val fileSystemSession = currentSession?.session
        val uri = Uri.parse(task.localPath)
        val localFileRef = DocumentFile.fromSingleUri(TermiusApplication.appContext(), uri)
        var isConflict = false
        if (fileSystemSession == null || !fileSystemSession.isConnected) {
            val errorMessage = SftpStringProvider.getString(R.string.sftp_error_session_not_connected)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(errorMessage)
            )
            return Result.Error(errorMessage)
        } else if (localFileRef == null || !canReadFile(localFileRef)) {
            val errorMessage = SftpStringProvider.getString(R.string.sftp_error_file_read_error)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(errorMessage)
            )
            return Result.Error(errorMessage)
        } else {
            // The local length is the denominator for the progress percentage computed below.
            val fileSize = localFileRef.length()
            try {
                val file = when {
                    // Each loop pass increments the name and probes it again, and count drops only
                    // when that new name is also taken, so at most 10 incremented names are tried.
                    // For example, if "a.txt" exists but its first increment is free, the loop
                    // ends after one probe. If all 10 are taken, isFileExist stays true and the
                    // upload ends as Conflict.
                    task.conflictResolve == ConflictResolve.Rename -> {
                        var file = task.remotePath
                        var isFileExist = isFileExist(file, fileSystemSession)
                        // Try up to 10 incremented names until a free one is found
                        var count = 10
                        while (isFileExist && count > 0) {
                            file = incrementFileNameSftpUseCase.invoke(file)
                            isFileExist = isFileExist(file, fileSystemSession)
                            if (isFileExist) {
                                count--
                            }
                        }
                        if (!isFileExist) {
                            // The task's remote path is updated only when a free name was found,
                            // so the task records the real destination.
                            sftpTaskManager.updateUploadTaskRemotePath(
                                task.id,
                                file
                            )
                        }
                        isConflict = isFileExist
                        file
                    }

                    task.conflictResolve == ConflictResolve.Overwrite -> {
                        // Overwrite skips the existence probe, and the writer is opened on the
                        // existing path.
                        task.remotePath
                    }

                    else -> {
                        // Any other policy reports a conflict whenever the path already exists.
                        isConflict = isFileExist(task.remotePath, fileSystemSession)
                        task.remotePath
                    }
                }
                if (isConflict) {
                    // This returns before any stream is opened and without changing the task
                    // status here.
                    return Result.Conflict
                }
                val localFileReaderOpener = LocalFileReaderOpener.create(localFileRef, contentResolver)

                val localWriterOpener = LibTermiusFileWriteOpener.create(file, fileSystemSession)

                // Both opens run concurrently, and both are awaited before branching, so a stream
                // that opened while the other failed can still be closed below.
                val localReaderDeferred = coroutineScope.async {
                    localFileReaderOpener.open()
                }

                val localWriterDeferred = coroutineScope.async {
                    localWriterOpener.open()
                }

                val readerOpenResult = localReaderDeferred.await()
                val writerOpenResult = localWriterDeferred.await()
                return when {
                    readerOpenResult is LocalFileReaderOpener.Result.Success && writerOpenResult is LibTermiusFileWriteOpener.Result.Success -> {
                        val fileTransfer = FileTransfer(
                            source = readerOpenResult.reader,
                            destination = writerOpenResult.writer,
                            getCurrentStatus = {
                                sftpTaskManager.checkTaskStatus(
                                    task.id
                                )
                            },
                            onBytesTransferred = { progress ->
                                if (fileSize > progress) {
                                    // Progress is reported only while it is below the file size,
                                    // and completion is reported separately. For example, 512 of
                                    // 2048 bytes gives 25. A zero-length file never enters this
                                    // branch, so there is no division by zero.
                                    sftpTaskManager.updateTaskStatus(
                                        task.id, TransferTaskStatus.InProgress(
                                            ((progress * 100) / fileSize).toInt()
                                        )
                                    )
                                }
                            }
                        )

                        // Each outcome refreshes the listing of the session's current path if the
                        // session is still connected.
                        when (val transferResult = fileTransfer.transferData()) {
                            is FileTransfer.Result.Success -> {
                                sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Completed)
                                if (fileSystemSession.isConnected) {
                                    fileSystemSession.listPathNoLoading(fileSystemSession.currentPath)
                                }
                                Result.Success(transferResult.time, transferResult.bytes)

                            }

                            is FileTransfer.Result.Error -> {
                                sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(transferResult.error))
                                if (fileSystemSession.isConnected) {
                                    fileSystemSession.listPathNoLoading(fileSystemSession.currentPath)
                                }
                                Result.Error(transferResult.error)
                            }

                            FileTransfer.Result.Cancelled -> {
                                if (fileSystemSession.isConnected) {
                                    fileSystemSession.listPathNoLoading(fileSystemSession.currentPath)
                                }
                                // The task status is not changed in this branch. Only the canceled
                                // message is returned.
                                Result.Error(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
                            }
                        }
                    }

                    readerOpenResult is LocalFileReaderOpener.Result.Error && writerOpenResult !is LibTermiusFileWriteOpener.Result.Error -> {
                        (writerOpenResult as LibTermiusFileWriteOpener.Result.Success).writer.close()
                        Result.Error(readerOpenResult.errorMessage)
                    }

                    readerOpenResult !is LocalFileReaderOpener.Result.Error && writerOpenResult is LibTermiusFileWriteOpener.Result.Error -> {
                        (readerOpenResult as LocalFileReaderOpener.Result.Success).reader.close()
                        // The writer reports a numeric code, which SftpOptions turns into a
                        // message.
                        Result.Error(SftpOptions.getErrorByCode(writerOpenResult.errorCode))
                    }

                    else -> {
                        // Reached when both opens failed, so there is no open stream to close.
                        Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
                    }

                }
            } catch (e: CancellationException) {
                sftpTaskManager.updateTaskStatus(
                    task.id,
                    TransferTaskStatus.Failed(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
                )
                throw e
            } catch (e: Exception) {
                // Any other failure returns the unknown-error message without updating the task
                // status.
                return Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
            }
        }
    }

    /**
     * Returns true only if a descriptor opens. use closes it at once. A null descriptor or any
     * exception gives false.
     */
    private fun canReadFile(localFile: DocumentFile): Boolean {
        return try {
            contentResolver.openFileDescriptor(
                localFile.uri,
                FD_READ_MODE
            )
                ?.use {
                    true
                } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Bridges the session's callback API into suspension. It first obtains a file handle, and a
     * null handle counts as not existing. An open result of 0 is taken as "exists".
     */
    private suspend fun isFileExist(path: String, sftpSession: FileSystemSession): Boolean {
        val remoteFileReader = suspendCancellableCoroutine<File?> { continuation ->
            sftpSession.getFileRead(object : Sftp.IFileReadyCallback {
                override fun onReady(sftpFile: File) {
                    continuation.resume(sftpFile)
                }
            })
        } ?: return false
        val result = suspendCancellableCoroutine<Int> { continuation ->
            remoteFileReader
                .open(path,
                    0,
                    0,
                    object : File.ICompletionCallback {
                        override fun onComplete(errorCode: Int) {
                            continuation.resume(errorCode)
                        }
                    })
        }
        if (result == 0) {
            // The handle is closed only after a successful open, and the close result is ignored.
            suspendCancellableCoroutine<Int> { continuation ->
                remoteFileReader.close(object : File.ICompletionCallback {
                    override fun onComplete(errorCode: Int) {
                        continuation.resume(errorCode)
                    }
                })
            }
        }
        return result == 0
    }

}
