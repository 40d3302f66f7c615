/*
 * Downloads a remote folder tree over an SFTP session into a Storage Access Framework directory
 * and reports status through the task manager. invoke checks the session and target directory and
 * settles any name conflict, which may rename the top-level folder. It then gets a flat recursive
 * listing through prepareRecursive and passes each entry to handleItem. handleItem rebuilds the
 * folder structure locally and calls downloadFile for files, which opens a reader and a writer and
 * streams between them with FileTransfer. The mutable fields gather errors, byte counts and
 * progress across these calls, and nothing resets them between runs.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import app.files.FileModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.DefaultSftpSessionActionListener as DefaultLibTermiusSftpSessionActionListener
import com.server.auditor.ssh.client.R
import androidx.documentfile.provider.DocumentFile as LocalFileRef
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs one DownloadFolder task. All status changes go to sftpTaskManager under task.id, which also
 * acts as the cancellation signal that is polled between items and during transfers.
 */
class DownloadFolderToSAFUseCase(
    private val task: SftpTransferTask.DownloadFolder,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val contentResolver: ContentResolver,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Set by a failed listing or a failed file download. The loop in invoke checks it after each
     * item and stops when it is set.
     */
    private var wasError: Boolean = false
    /**
     * Holds the most recent error message. While it is empty, callers fall back to a generic
     * resource string.
     */
    private var lastError: String = ""
    /**
     * Empty until the first directory item is created. That item's URI then replaces the task's
     * local path once.
     */
    private var folderUri: String = ""
    /**
     * Sum of the bytes from successful file transfers, returned as the Success size.
     */
    private var downloadedBytes: Long = 0
    /**
     * Number of items handled so far, used only for the progress percentage.
     */
    private var downloadedItems: Int = 0

    /**
     * Success carries the elapsed milliseconds and total bytes. Conflict means the top-level
     * folder name is still taken under the chosen resolve mode.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long) : Result
        data class Error(val error: String) : Result
        data object Conflict : Result
    }

    /**
     * Turns the session's callback listing into a suspend call. The directory FileModel passes the
     * folder name in. An error resumes with an empty list, so the caller's loop does nothing, and
     * wasError makes invoke return Error.
     */
    private suspend fun prepareRecursive(
        session: FileSystemSession,
        name: String,
        path: String,
    ): List<FileModel> = suspendCancellableCoroutine { continuation ->
        session.prepareItemsRecursively(
            path,
            FileModel(name, "", 0, true, 0),
            object : DefaultLibTermiusSftpSessionActionListener() {
                override fun onError(errorCode: Int) {
                    // The isActive check prevents an error after cancellation from resuming or
                    // changing state.
                    if (continuation.isActive) {
                        wasError = true
                        val errorByCode = SftpOptions.getErrorByCode(errorCode)
                        lastError = errorByCode
                        sftpTaskManager.updateTaskStatus(
                            task.id, TransferTaskStatus.Failed(
                                errorByCode
                            )
                        )
                        continuation.resume(listOf())
                    }
                }

                override fun onFilesListPrepared(
                    isFinal: Boolean,
                    isPartial: Boolean,
                    path: String?,
                    fileSystemEntries: MutableList<FileModel>,
                ) {
                    // handleItem treats each entry's fileName as a path relative to topLevelPath
                    // that begins with the top-level folder name.
                    continuation.resume(fileSystemEntries)
                }
            }
        )
    }

    /**
     * Reuses an existing directory of that name. Otherwise it asks the provider to create one,
     * which may return null.
     */
    private fun createDirectory(parent: LocalFileRef, childName: String): LocalFileRef? {
        val existing = parent.findFile(childName)
        return if (existing != null && existing.isDirectory) existing else parent.createDirectory(childName)
    }

    // Replaces the top-level folder name in a relative item path when the target folder was renamed.
    private fun adjustTopLevelFolderName(
        originalPath: String,
        originalTopLevelName: String,
        newTopLevelName: String
    ): String {
        // Example: ("docs/a/b.txt", "docs", "docs (1)") gives "docs (1)/a/b.txt". Only the first
        // segment is swapped, so deeper segments with the same name stay unchanged.
        val pathSegments = originalPath.split("/").toMutableList()

        if (originalTopLevelName == newTopLevelName) {
            return originalPath
        }

        if (pathSegments.isNotEmpty() && pathSegments.first() == originalTopLevelName) {
            pathSegments[0] = newTopLevelName
        }

        return pathSegments.joinToString("/")
    }

    private suspend fun handleItem(
        item: FileModel,
        targetDir: LocalFileRef,
        session: FileSystemSession,
        topLevelPath: String,
        originalTopLevelName: String,
        newTopLevelName: String,
        scope: CoroutineScope
    ) {
        // Example: item "docs/a/b.txt" renamed to "docs (1)" gives parentPath "docs (1)/a" and
        // itemName "b.txt". The directories "docs (1)" and "a" are then found or created under
        // targetDir.
        val relativeItemPath = adjustTopLevelFolderName(
            item.fileName,
            originalTopLevelName,
            newTopLevelName
        )
        val parentPath = relativeItemPath.substringBeforeLast("/", "")
        val itemName = relativeItemPath.substringAfterLast("/")

        // Dropping empty segments means an entry with no slash has parentPath "" and stays
        // directly in targetDir.
        val parentSegments = parentPath.split("/").filter { it.isNotEmpty() }
        var parentDir = targetDir

        // If the provider cannot create a directory, the non-null assertion throws. invoke's
        // generic catch then turns this into Result.Error.
        parentSegments.forEach { segment ->
            parentDir = createDirectory(parentDir, segment)!!
        }

        if (item.isDirectory) {
            val newDir = createDirectory(parentDir, itemName)!!
            // The first directory item processed supplies the URI that replaces the target
            // directory URI set earlier in invoke.
            if (folderUri.isEmpty()) {
                folderUri = newDir.uri.toString()
                sftpTaskManager.updateDownloadTaskLocalPath(task.id, folderUri)
            }
            return
        }

        // Uses the original fileName, not the renamed path, because only the local copy is
        // renamed. For example, "/home/u" plus "docs/a/b.txt" gives "/home/u/docs/a/b.txt".
        val remoteFilePath = "${topLevelPath}/${item.fileName}"

        val success = downloadFile(session, remoteFilePath, parentDir, scope)
        // A failure caused by cancellation is not recorded as an error. The loop in invoke stops
        // on the Canceled status instead.
        if (!success && sftpTaskManager.checkTaskStatus(task.id) != TransferTaskStatus.Canceled) {
            wasError = true
            sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(
                    lastError.ifEmpty {
                        SftpStringProvider.getString(R.string.sftp_error_download_files)
                    }
                )
            )
        }
    }

    private suspend fun downloadFile(
        session: FileSystemSession,
        remoteFilePath: String,
        parentDir: LocalFileRef,
        coroutineScope: CoroutineScope,
    ): Boolean {
        val fileName = remoteFilePath.substringAfterLast("/")

        val opener = LibTermiusFileReaderOpener.create(session, remoteFilePath)
        val openerWriter = LocalFileWriterOpener.create(parentDir, fileName, contentResolver)
        // Both sides open concurrently in the given scope, and both are awaited before either
        // result is examined.
        val readerDeferred = coroutineScope.async { opener.open() }
        val writerDeferred = coroutineScope.async { openerWriter.open() }
        val readerResult = readerDeferred.await()
        val writerResult = writerDeferred.await()
        try {
            if (readerResult is LibTermiusFileReaderOpener.Result.Success
                && writerResult is LocalFileWriterOpener.Result.Success
            ) {
                // The status lambda lets FileTransfer poll the task and stop with Cancelled.
                val fileTransfer = FileTransfer(
                    readerResult.reader,
                    writerResult.writer,
                    {
                        sftpTaskManager.checkTaskStatus(task.id)
                    }
                )
                when (val result = fileTransfer.transferData()) {
                    is FileTransfer.Result.Success -> {
                        downloadedBytes += result.bytes
                        // The per-file Completed status is replaced right after by invoke's
                        // InProgress update with a percentage.
                        sftpTaskManager.updateTaskStatus(
                            task.id,
                            TransferTaskStatus.Completed,
                        )
                        return true
                    }

                    is FileTransfer.Result.Error -> {
                        lastError = result.error
                        sftpTaskManager.updateTaskStatus(
                            task.id,
                            TransferTaskStatus.Failed(
                                lastError
                            )
                        )
                        return false
                    }

                    FileTransfer.Result.Cancelled -> {
                        return false
                    }
                }
            } else {
                // When only one side failed, the side that did open is closed before returning.
                // The final else covers both sides failing.
                val isReaderError = readerResult is LibTermiusFileReaderOpener.Result.Error
                val isWriterError = writerResult is LocalFileWriterOpener.Result.Error
                return if (isReaderError && !isWriterError) {
                    (writerResult as LocalFileWriterOpener.Result.Success).writer.close()
                    lastError =
                        SftpOptions.getErrorByCode(readerResult.errorCode)
                    false
                } else if (!isReaderError && isWriterError) {
                    (readerResult as LibTermiusFileReaderOpener.Result.Success).reader.close()
                    lastError =
                        writerResult.error.ifEmpty { SftpStringProvider.getString(
                            R.string.sftp_error_unknown_error
                        ) }
                    false
                } else {
                    lastError = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                    false
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into a plain false return.
            throw e
        } catch (e: Exception) {
            // Any other exception from the transfer is reduced to a generic message and false.
            lastError = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
            return false
        }
    }

    suspend operator fun invoke(): Result {
        // Entry point. It validates inputs, resolves conflicts, lists the tree, handles items in
        // order and returns a Result.
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())

        val session = sessionManager.getLibTermiusSftpSession(task.remoteSessionId)
            ?.session
        // For "/home/u/docs" the name is "docs" and topLevelPath is "/home/u". A trailing slash
        // yields an empty last segment, which becomes null and fails validation.
        val originalTopLevelName = task.remotePath.split("/").last().takeIf { it.isNotEmpty() }
        val topLevelPath = if (task.remotePath.startsWith("/")) {
            task.remotePath.substringBeforeLast("/")
        } else {
            ""
        }
        val targetDirectory = task.safDocumentFile

        if (session == null || !session.isConnected) {
            val errorMsg = SftpStringProvider.getString(R.string.sftp_error_session_not_connected)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(
                    errorMsg
                )
            )
            return Result.Error(errorMsg)
        }
        // One message covers three cases: a missing folder name, a missing target directory and a
        // target that cannot be written.
        if (originalTopLevelName.isNullOrEmpty() || targetDirectory == null || !targetDirectory.canWrite()) {
            val errorMsg = SftpStringProvider.getString(R.string.sftp_error_file_name)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(
                    errorMsg
                )
            )
            return Result.Error(errorMsg)
        }
        var newTopLevelName = originalTopLevelName
        val startTime = System.currentTimeMillis()

        try {
            // Rename keeps incrementing the name while it is taken, up to ten more tries. If the
            // last tried name is still taken, the result is Conflict. Overwrite never conflicts,
            // and any other mode conflicts whenever the folder already exists.
            val hasConflict = when (task.conflictResolve) {
                ConflictResolve.Rename -> {
                    var checkTopLevelFolderName =
                        targetDirectory.findFile(originalTopLevelName)?.exists() == true
                    // Try a limited number of incremented names before reporting a conflict.
                    var repeatCount = 10
                    while (checkTopLevelFolderName && repeatCount > 0) {
                        newTopLevelName =
                            incrementFileNameSftpUseCase(newTopLevelName)
                        checkTopLevelFolderName =
                            targetDirectory.findFile(newTopLevelName)?.exists() == true
                        if (checkTopLevelFolderName) {
                            repeatCount -= 1
                        }
                    }
                    checkTopLevelFolderName
                }

                ConflictResolve.Overwrite -> {
                    false
                }

                else -> {
                    targetDirectory.findFile(originalTopLevelName)?.exists() == true
                }
            }
            if (hasConflict) return Result.Conflict

            // This target URI is later replaced by folderUri once the first directory item is
            // created.
            sftpTaskManager.updateDownloadTaskLocalPath(task.id, targetDirectory.uri.toString())

            val items = prepareRecursive(session, originalTopLevelName, topLevelPath)

            for (item in items) {

                handleItem(
                    item = item,
                    targetDir = targetDirectory,
                    session = session,
                    topLevelPath = topLevelPath,
                    originalTopLevelName = originalTopLevelName,
                    newTopLevelName = newTopLevelName,
                    scope = coroutineScope
                )

                // The check runs before counting, so an item that failed or was cancelled does not
                // advance the progress.
                if (wasError || sftpTaskManager.checkTaskStatus(task.id) == TransferTaskStatus.Canceled) break

                downloadedItems++
                val progress = (downloadedItems * 100 / items.size)
                sftpTaskManager.updateTaskStatus(
                    task.id,
                    TransferTaskStatus.InProgress(percent = progress)
                )
            }

            // A cancellation without an error still reaches the Success return below.
            if (wasError) {
                return Result.Error(lastError.ifEmpty {
                    SftpStringProvider.getString(R.string.sftp_error_download_files)
                })
            }

            val elapsedTime = System.currentTimeMillis() - startTime
            return Result.Success(time = elapsedTime, size = downloadedBytes)
        } catch (e: CancellationException) {
            // The caller's status update is skipped when cancellation propagates.
            sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
            )
            throw e
        } catch (e: Exception) {
            // Covers exceptions from listing or handling items, including a failed directory
            // creation, and prefers the last recorded error message.
            return Result.Error(lastError.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_unknown_error) })
        }
    }

}
