/*
 * Moves each queued copy task into the SFTP task manager as a transfer aimed at a target folder.
 * pasteQueuedTasks drains the session helper's copyTasksQueue from front to back. For Transfer and
 * TransferFolder entries it builds a destination path, binds the task to the given session,
 * registers it and starts the transfer worker. Every other kind is removed from the queue and
 * dropped.
 */
package sftp

import android.content.Context
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import java.io.File

/**
 * Pastes the tasks waiting in the copy queue into the folder [path].
 */
class SftpQueuePaster(
    private val startSftpTransferWorkerUseCase: StartSftpTransferWorkerUseCase,
    private val sessionManager: SessionManager
) {
    fun pasteQueuedTasks(sessionId: Int, path: String, context: Context) {
        while (sessionManager.sftpSessionHelper.copyTasksQueue.isNotEmpty()) {
            // Peeks at the head so its type can be matched; the same element is then taken off the
            // queue by removeFirst.
            val sftpTransferTask = sessionManager.sftpSessionHelper.copyTasksQueue.firstOrNull()
                ?: continue

            val task = sessionManager.sftpSessionHelper.copyTasksQueue.removeFirst()
            when (sftpTransferTask) {
                is SftpTransferTask.Transfer -> {
                    // A non-positive sessionId skips the entry, which is already removed, so it is
                    // discarded rather than kept for later.
                    if (sessionId <= 0) continue
                    val fileName = sftpTransferTask.sourcePath.substringAfterLast(File.separator)
                    // Avoids a doubled separator at the root: source "/home/a.txt" with path "/"
                    // gives "/a.txt", and with path "/var" gives "/var/a.txt".
                    val destinationPath = if (path == File.separator) {
                        "${path}${fileName}"
                    } else {
                        "${path}${File.separator}${fileName}"
                    }
                    // copy keeps the rest of the task and replaces only sourceSessionId and
                    // destinationPath; the worker is started once per pasted task.
                    val transfer =
                        sftpTransferTask.copy(sourceSessionId = sessionId, destinationPath = destinationPath)
                    sessionManager.sftpTaskManager.addSftpTransferTask(transfer)
                    startSftpTransferWorkerUseCase.start(context)
                }
                is SftpTransferTask.TransferFolder -> {
                    // Same handling as Transfer, applied to a folder entry.
                    if (sessionId <= 0) continue
                    val fileName = sftpTransferTask.sourcePath.substringAfterLast(File.separator)
                    val destinationPath = if (path == File.separator) {
                        "${path}${fileName}"
                    } else {
                        "${path}${File.separator}${fileName}"
                    }
                    val transfer =
                        sftpTransferTask.copy(sourceSessionId = sessionId, destinationPath = destinationPath)
                    sessionManager.sftpTaskManager.addSftpTransferTask(transfer)
                    startSftpTransferWorkerUseCase.start(context)
                }
                else -> Unit
            }
        }
    }
}
