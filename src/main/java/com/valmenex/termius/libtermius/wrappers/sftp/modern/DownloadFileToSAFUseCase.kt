/*
 * Downloads one remote SFTP file into a Storage Access Framework folder and reports the outcome
 * two ways: as a returned Result and as status updates on the SFTP task manager, keyed by the task
 * id. invoke checks the session and the target folder, then picks the local name according to the
 * task's conflict mode. It then opens the remote reader and the local writer concurrently in the
 * given scope. Once both are open, FileTransfer copies the data while progress percentages go to
 * the task manager.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.server.auditor.ssh.client.R
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * One instance serves the single Download task passed in, and that task's id is used for every
 * status update.
 */
class DownloadFileToSAFUseCase(
    private val task: SftpTransferTask.Download,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val contentResolver: ContentResolver,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Success carries the time and byte count reported by FileTransfer. Error carries a
     * user-facing message. Conflict means the chosen local name is already taken in the folder.
     */
    sealed interface Result {
        data class Success(
            val time: Long,
            val size: Long
        ) : Result

        data class Error(val error: String) : Result

        data object Conflict : Result
    }

    private suspend fun isFileExists(
        name: String,
        inFolder: DocumentFile
    ): Boolean {
        // findFile yields null when no child has that name, which counts as not existing.
        return inFolder.findFile(name)?.exists() ?: false
    }

    suspend operator fun invoke(): Result {
        // The task is marked in progress before any check, so the early failure paths below
        // replace this with Failed.
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())
        val session = sessionManager.getLibTermiusSftpSession(task.remoteSessionId)?.session
        // The last path segment becomes the local name: "/home/user/a.txt" gives "a.txt", while a
        // path ending in "/" gives an empty segment and so null.
        val initialLocalFileName = task.remotePath.split("/").last().ifEmpty { null }
        val targetFolder = task.safDocumentFile
        if (session == null || session.isConnected.not()) {
            val error = SftpStringProvider.getString(R.string.sftp_error_session_not_connected)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                id = task.id,
                status = TransferTaskStatus.Failed(error = error)
            )
            return Result.Error(error = error)
        }

        // A missing name, a missing folder or an unwritable folder all fail with the same
        // file-name error.
        if (initialLocalFileName.isNullOrEmpty() || targetFolder == null || targetFolder.canWrite().not()) {
            val error = SftpStringProvider.getString(R.string.sftp_error_file_name)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                id = task.id,
                status = TransferTaskStatus.Failed(error = error)
            )
            return Result.Error(error = error)
        }

        val fileSize: Long = task.size

        try {
            // Rename searches for a free incremented name, Overwrite skips the existence check
            // entirely, and any other mode keeps the original name and reports whether it is
            // taken.
            val (localFileName, isFileExists) = if (task.conflictResolve == ConflictResolve.Rename) {
                var newFileName = initialLocalFileName
                var isFileExists = isFileExists(newFileName, targetFolder)

                // Try incremented names, giving up after 10 more taken ones
                var iterations = 10
                // The counter only drops when an incremented name is also taken. With "a.txt" and
                // ten further taken names, the loop ends with isFileExists still true and invoke
                // returns Conflict. The first free name stops the loop at once.
                while (isFileExists && iterations > 0) {
                    newFileName = incrementFileNameSftpUseCase(fileName = newFileName)
                    isFileExists = isFileExists(newFileName, targetFolder)
                    if (isFileExists) {
                        iterations--
                    }
                }

                newFileName to isFileExists
            } else if (task.conflictResolve == ConflictResolve.Overwrite) {
                initialLocalFileName to false
            } else {
                initialLocalFileName to isFileExists(initialLocalFileName, targetFolder)
            }


            // A name that is still taken ends here, with no file opened and no further status
            // change.
            if (isFileExists) {
                return Result.Conflict
            } else {
                val remoteFileReaderOpener = LibTermiusFileReaderOpener.create(session, task.remotePath)
                val localFileWriterOpener = LocalFileWriterOpener.create(targetFolder, localFileName, contentResolver)

                // The writer's uri is stored as the task's local path before either side is
                // opened.
                sftpTaskManager.updateDownloadTaskLocalPath(id = task.id, localPath = localFileWriterOpener.uri)

                // Both opens run concurrently in the injected scope. Every branch below awaits
                // both jobs, so a handle opened on one side is closed when the other side failed.
                val remoteFileReaderOpenJob = coroutineScope.async { remoteFileReaderOpener.open() }
                val localFileWriterOpenJob = coroutineScope.async { localFileWriterOpener.open() }

                when (val remoteFileReaderOpenResult = remoteFileReaderOpenJob.await()) {
                    is LibTermiusFileReaderOpener.Result.Error -> {
                        when (val localFileWriterOpenResult = localFileWriterOpenJob.await()) {
                            is LocalFileWriterOpener.Result.Error -> {
                                return Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
                            }

                            is LocalFileWriterOpener.Result.Success -> {
                                localFileWriterOpenResult.writer.close()
                                // The remote failure is reported through the message SftpOptions
                                // maps from its error code.
                                val sftpError = SftpOptions.getErrorByCode(remoteFileReaderOpenResult.errorCode)
                                return Result.Error(error = sftpError)
                            }
                        }
                    }

                    is LibTermiusFileReaderOpener.Result.Success -> {
                        when (val localFileWriterOpenResult = localFileWriterOpenJob.await()) {
                            is LocalFileWriterOpener.Result.Error -> {
                                remoteFileReaderOpenResult.reader.close()
                                // An empty writer error message falls back to the generic
                                // unknown-error string.
                                val error = localFileWriterOpenResult.error.ifEmpty {
                                    SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                                }
                                return Result.Error(error = error)
                            }

                            is LocalFileWriterOpener.Result.Success -> {
                                val remoteFileReader = remoteFileReaderOpenResult.reader
                                val localFileWriter = localFileWriterOpenResult.writer

                                // getCurrentStatus lets the transfer read the task's status from
                                // the task manager while copying, and onBytesTransferred receives
                                // the running byte count.
                                val fileTransferUseCase = FileTransfer(
                                    source = remoteFileReader,
                                    destination = localFileWriter,
                                    getCurrentStatus = {
                                        sftpTaskManager.checkTaskStatus(id = task.id)
                                    },
                                    onBytesTransferred = { progress ->
                                        if (fileSize > progress) {
                                            // The percent is updated only while progress is below
                                            // the declared size; for example, 512 of 2048 bytes
                                            // gives 25. A zero size never triggers an update, so
                                            // the division never runs with a zero divisor.
                                            sftpTaskManager.updateTaskStatus(
                                                id = task.id,
                                                status = TransferTaskStatus.InProgress(
                                                    percent = (progress * 100 / fileSize).toInt()
                                                )
                                            )
                                        }
                                    }
                                )

                                return when (val result = fileTransferUseCase.transferData()) {
                                    is FileTransfer.Result.Success -> {
                                        // Success returns the byte count measured by the transfer,
                                        // not task.size.
                                        sftpTaskManager.updateTaskStatus(id = task.id, status = TransferTaskStatus.Completed)
                                        Result.Success(result.time, result.bytes)
                                    }

                                    is FileTransfer.Result.Error -> {
                                        sftpTaskManager.updateTaskStatus(id = task.id, status = TransferTaskStatus.Failed(error = result.error))
                                        Result.Error(result.error)
                                    }

                                    FileTransfer.Result.Cancelled -> {
                                        Result.Error(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // The caller's status update is skipped when cancellation propagates.
            sftpTaskManager.updateTaskStatus(
                id = task.id,
                status = TransferTaskStatus.Failed(error = SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
            )
            // Rethrowing keeps coroutine cancellation propagating to the caller instead of turning
            // it into a result.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an Error carrying its message, or the unknown-error
            // string when the message is null or empty.
            val error = e.message?.ifEmpty { null }
                ?: SftpStringProvider.getString(R.string.sftp_error_unknown_error)
            return Result.Error(error = error)
        }
    }
}
