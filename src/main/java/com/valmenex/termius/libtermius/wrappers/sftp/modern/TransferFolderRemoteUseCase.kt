/*
 * Copies a folder tree from one SFTP session to another and reports progress and outcome through
 * the task manager. invoke checks that both sessions are connected and resolves a name clash
 * according to the task's ConflictResolve. It then gets a recursive item list from
 * prepareRecursive and passes each item in order to handleItem, which creates a directory or
 * streams a file. The instance fields carry byte counts and the error flag across that run. They
 * are never reset, so a second invoke on the same instance starts from the previous values.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import app.files.FileModel
import com.valmenex.termius.libtermius.sftp.IGeneralCallback
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.DefaultSftpSessionActionListener as DefaultLibTermiusSftpSessionActionListener
import com.server.auditor.ssh.client.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps one TransferFolder task with its collaborators; coroutineScope is used to open each file's
 * reader and writer concurrently.
 */
class TransferFolderRemoteUseCase(
    private val task: SftpTransferTask.TransferFolder,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val isRemoteFolderExistSftpUseCase: IsRemoteFolderExistSftpUseCase,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Result of the transfer operation.
     */
    sealed interface Result {
        /**
         * The transfer was successful.
         *
         * @param time the time it took to transfer the folder
         * @param size the size of the folder
         */
        data class Success(val time: Long, val size: Long) : Result

        /**
         * The transfer failed.
         *
         * @param error the error message
         */
        data class Error(val error: String) : Result

        /**
         * The transfer failed because of a conflict.
         */
        data object Conflict : Result
    }

    /**
     * Running total of bytes reported by FileTransfer callbacks; it feeds the progress percentage
     * and the Success size.
     */
    private var downloadedBytes = 0L
    private var downloadedItems = 0


    /**
     * Set by handleItem or prepareRecursive on any failure; once true, invoke skips the remaining
     * items and returns Error.
     */
    private var wasError = false
    /**
     * Message from a listing failure, also passed into the Failed status.
     */
    private var lastError = ""

    suspend operator fun invoke(): Result {
        // Status is set before the connection checks, so a disconnected session moves the task
        // from InProgress to Failed.
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())
        val sftpFrom = sessionManager.getLibTermiusSftpSession(task.sourceSessionId)
        val sftpTo = sessionManager.getLibTermiusSftpSession(task.destinationSessionId)

        val sftpFromSession = sftpFrom?.session
        val sftpToSession = sftpTo?.session

        // Last path segment; a sourcePath ending in "/" yields "", and !! then throws outside the
        // try, so it escapes invoke instead of becoming Result.Error.
        val folderName = task.sourcePath.split("/").last().takeIf { it.isNotEmpty() }!!

        // Parent of the source folder: "/home/a" gives "/home", while "/a" and a slash-free "a"
        // both leave "".
        var path = ""
        if (task.sourcePath.contains("/")) {
            path = task.sourcePath.substringBeforeLast("/")
        }

        // Only the destination parent is kept; the folder name written there comes from the item
        // names via adjustPrefix.
        var destinationPath = ""
        if (task.destinationPath.contains("/")) {
            destinationPath = task.destinationPath.substringBeforeLast("/")
        }

        val timeStart = System.currentTimeMillis()

        if (sftpFromSession == null || !sftpFromSession.isConnected) {
            val errorMessage = SftpStringProvider.getString(R.string.sftp_error_source_session_not_connected)
            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(errorMessage))
            return Result.Error(errorMessage)
        }

        if (sftpToSession == null || !sftpToSession.isConnected) {
            val errorMessage = SftpStringProvider.getString(R.string.sftp_error_destination_session_not_connected)
            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(errorMessage))
            return Result.Error(errorMessage)
        }

        try {
            var taskFolderExists = false
            var storedFolderName = folderName
            if (task.conflictResolve == ConflictResolve.Rename) {
                // Try up to 10 incremented names until a free one is found
                taskFolderExists = isRemoteFolderExistSftpUseCase(sftpToSession, "${destinationPath}/$folderName")
                // Counts down only while candidates are taken; if all ten are taken,
                // taskFolderExists stays true and invoke returns Conflict.
                var maxTries = 10
                while (taskFolderExists && maxTries > 0) {
                    storedFolderName = incrementFileNameSftpUseCase(storedFolderName)
                    taskFolderExists = isRemoteFolderExistSftpUseCase(
                        sftpToSession, "${destinationPath}/$storedFolderName")
                    if (taskFolderExists) {
                        maxTries--
                    }
                }

                if (!taskFolderExists) {
                    // Stores the chosen free name so the task records the real destination.
                    sftpTaskManager.updateTransferTaskDestinationPath(task.id, destinationPath + "/" + storedFolderName)
                }
            } else if (task.conflictResolve == ConflictResolve.Overwrite) {
                taskFolderExists = false
            } else {
                // Any other value checks the exact task.destinationPath and reports Conflict if it
                // already exists.
                taskFolderExists = isRemoteFolderExistSftpUseCase(sftpToSession, task.destinationPath)
            }

            if (taskFolderExists) {
                return Result.Conflict
            }

            // On a listing error this returns an empty list with wasError set, so the loop does
            // nothing and invoke returns Error.
            val items = prepareRecursive(sftpFromSession, folderName, path)

            // Only non-directory entries with positive size count toward the total.
            var totalFileSizeToDl = 0.toLong()

            for (file in items) {
                if (!file.isDirectory && file.size > 0) {
                    totalFileSizeToDl += file.size
                }
            }

            for (item in items) {
                if (!wasError) {
                    handleItem(item, sftpFromSession, path, sftpToSession, destinationPath, folderName, storedFolderName, task.conflictResolve, coroutineScope)
                    downloadedItems++
                    if (totalFileSizeToDl > downloadedBytes) {
                        // For example, 2,500 of 10,000 bytes gives 25. The guard above skips this
                        // once the total is reached and avoids division by zero for a folder with
                        // no file bytes.
                        val progress = ((downloadedBytes * 100) / totalFileSizeToDl).toInt()
                        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress(progress))
                    }
                }
            }

            if (sftpToSession.isConnected) {
                // Refreshes the destination listing so the new folder shows up.
                sftpToSession.listPathNoLoading(sftpToSession.currentPath)
            }

            if (wasError) {
                return Result.Error(SftpStringProvider.getString(R.string.sftp_error_transfer_files))
            } else {
                val timeEnd = System.currentTimeMillis()
                return Result.Success(timeEnd - timeStart, downloadedBytes)
            }

        } catch (e: CancellationException) {
            // Cancellation marks the task Failed and is rethrown so coroutine cancellation
            // continues; other exceptions return Error without a status update.
            sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
            )
            throw e
        } catch (e: Exception) {
            return Result.Error(e.message ?: SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        }
    }

    /**
     * Creates one directory or copies one file. Failures only set wasError, except cancellation,
     * which is rethrown.
     */
    private suspend fun handleItem(
        item: FileModel,
        sftpFromSession: FileSystemSession,
        path: String,
        sftpToSession: FileSystemSession,
        destinationPath: String,
        originalFolderName: String,
        storedFolderName: String,
        conflictResolve: ConflictResolve?,
        coroutineScope: CoroutineScope
    ) {
        if (item.isDirectory) {
            val error = suspendCancellableCoroutine<String> { continuation ->
                sftpToSession.makeDirectory("$destinationPath/${adjustPrefix(item.fileName, originalFolderName, storedFolderName)}", object : IGeneralCallback {
                        override fun onSuccess() {
                            continuation.resume("")
                        }

                        override fun onError(errorCode: Int) {
                            // Under Overwrite, error code 4 is treated like success; other codes
                            // resume with the SftpOptions message, and a nonempty message marks
                            // failure.
                            if (errorCode == 4 && conflictResolve == ConflictResolve.Overwrite) {
                                continuation.resume("")
                            } else {
                                continuation.resume(SftpOptions.getErrorByCode(errorCode))
                            }
                        }
                    })
            }
            if (error.isNotEmpty()) {
                wasError = true
            }
        } else {

            try {
                val destinationPath = "$destinationPath/${adjustPrefix(item.fileName, originalFolderName, storedFolderName)}"

                // The source path is relative to the folder's parent; with an empty parent, the
                // item name stands alone.
                val path = if (path.isNotEmpty()) "${path}/${item.fileName}" else item.fileName
                val readerOpener = LibTermiusFileReaderOpener.create(
                    sftpFromSession, path
                )

                val writerOpener = LibTermiusFileWriteOpener.create(
                    destinationPath, sftpToSession
                )

                // Both opens run concurrently and are awaited before either result is checked.
                val readerResult = coroutineScope.async { readerOpener.open() }
                val writerResult = coroutineScope.async { writerOpener.open() }
                val readResult = readerResult.await()
                val writeResult = writerResult.await()

                // Data is copied only when both sides opened. If just one side opened, that handle
                // is closed so it is not left open.
                if (readResult is LibTermiusFileReaderOpener.Result.Success && writeResult is LibTermiusFileWriteOpener.Result.Success) {
                    var fileSize = 0.toLong()

                    // onBytesTransferred gets a cumulative per-file size and adds only the delta:
                    // reports of 4096 then 8192 add 4096 twice.
                    val fileTransfer = FileTransfer(
                        source = readResult.reader,
                        destination = writeResult.writer,
                        getCurrentStatus = { sftpTaskManager.checkTaskStatus(task.id) },
                        onBytesTransferred = { newFileSize ->
                            val size = newFileSize - fileSize
                            downloadedBytes += size
                            fileSize = newFileSize
                        }
                    )

                    when (fileTransfer.transferData()) {
                        is FileTransfer.Result.Success -> { }

                        else -> {
                            wasError = true
                        }
                    }

                } else if (readResult is LibTermiusFileReaderOpener.Result.Error && writeResult is LibTermiusFileWriteOpener.Result.Success) {
                    writeResult.writer.close()
                    wasError = true
                } else if (readResult is LibTermiusFileReaderOpener.Result.Success && writeResult is LibTermiusFileWriteOpener.Result.Error) {
                    readResult.reader.close()
                    wasError = true
                } else {
                    wasError = true
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation reaches invoke's handler instead of being recorded as a
                // failed item.
                throw e
            } catch (e: Exception) {
                wasError = true
            }
        }
    }

    /**
     * Turns the callback-based listing into a suspending call. Only onError checks isActive before
     * resuming.
     */
    private suspend fun prepareRecursive(sftpFrom: FileSystemSession, folderName: String, path: String) = suspendCancellableCoroutine<List<FileModel>> { continuation ->
        sftpFrom.prepareItemsRecursively(path, FileModel(folderName, "", 0, true, 0), object : DefaultLibTermiusSftpSessionActionListener() {
            override fun onError(error: Int) {
                if (continuation.isActive) {
                    wasError = true
                    lastError = SftpOptions.getErrorByCode(error)
                    sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(lastError))
                    continuation.resume(emptyList())
                }
            }

            // The wasError parameter shadows the field, so this callback never sets the field; the
            // entries are returned whatever the success flag says.
            override fun onFilesListPrepared(success: Boolean, wasError: Boolean, message: String, fileSystemEntries: List<FileModel>) {
                continuation.resume(fileSystemEntries)
            }
        })
    }

    /**
     * Replaces the leading [originalPrefix] of [itemName] (case-insensitive) with [newPrefix].
     */
    private fun adjustPrefix(itemName: String, originalPrefix: String, newPrefix: String): String {
        // The match ignores case: "DOCS/a" with original "docs" and new "docs2" gives "docs2/a".
        return if (itemName.startsWith(originalPrefix, ignoreCase = true)) {
            "$newPrefix${itemName.substring(originalPrefix.length)}"
        } else {
            itemName
        }
    }

}
