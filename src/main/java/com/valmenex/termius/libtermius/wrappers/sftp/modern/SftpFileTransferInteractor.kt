/*
 * Runs queued SFTP transfer tasks from the session's task manager inside a WorkManager worker, one
 * task at a time, until no pending task is left. Each task is sent to a use case chosen by its
 * kind (upload, download, remote transfer, or their folder forms). Each use case's own result type
 * is mapped into a private TaskResult, which is then written back to the task manager as a status.
 * A progress notification is started before the loop and released afterward, and the worker id
 * held by the session is cleared at the same point. A failure of any task turns the whole run into
 * a retry.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.Context

import androidx.work.ListenableWorker

import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R

import kotlinx.coroutines.CoroutineScope

/**
 * The session manager is the shared state here: it owns the task queue that every use case reads
 * and updates, and the worker id that is reset at the end of a run.
 */
class SftpFileTransferInteractor(
    private val applicationContext: Context,
    private val sessionManager: SessionManager,
    private val sftpFileTransferUpdateNotificationInteractor: SftpFileTransferUpdateNotificationInteractor,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val isRemoteFolderExistSftpUseCase: IsRemoteFolderExistSftpUseCase,
) {

    /**
     * Always takes the head of the pending list rather than keeping an index. When the list is
     * empty, firstOrNull gives null, which is what ends the loop in invoke.
     */
    private fun getNextTask(): SftpTransferTask? {
        return sessionManager.sftpTaskManager.getPendingTasks().firstOrNull()
    }

    /**
     * Returns success when every processed task succeeded, including when the queue was empty from
     * the start. Returns retry when at least one task ended as Failed or Conflict.
     */
    suspend operator fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        // One failure sets this flag, and later successes do not clear it. For example, with tasks
        // A ok, B conflict and C ok, all three statuses are recorded and the worker still returns
        // retry.
        var shouldRetry = false
        // Started before any task runs so progress is visible from the first transfer. The
        // matching release sits in the finally block, so it also runs if a use case throws or the
        // coroutine is cancelled.
        sftpFileTransferUpdateNotificationInteractor.start(scope)
        try {
            while (true) {
                // The pending list is re-read on every pass. The loop therefore ends only once the
                // task manager stops reporting any task as pending.
                val task = getNextTask() ?: break
                // Used as an expression with no else branch, so it must cover every
                // SftpTransferTask kind. Adding a new kind means adding a branch here.
                val result = when (task) {
                    is SftpTransferTask.Upload -> {
                        // A new use case instance is built for each task. All of them share this
                        // session's task manager and the worker's coroutine scope.
                        UploadFileUseCase(
                            task = task,
                            sftpTaskManager = sessionManager.sftpTaskManager,
                            sessionManager = sessionManager,
                            contentResolver = applicationContext.contentResolver,
                            incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                            coroutineScope = scope,
                        )
                            .invoke()
                            .let { result ->
                                when (result) {
                                    is UploadFileUseCase.Result.Error -> TaskResult.Failure(TransferTaskStatus.Failed(result.message))
                                    is UploadFileUseCase.Result.Success -> TaskResult.Success
                                    // A name conflict is reported as a failure with the Conflict
                                    // status. This means it also sets shouldRetry below.
                                    UploadFileUseCase.Result.Conflict -> TaskResult.Failure(TransferTaskStatus.Conflict)
                                }
                            }
                    }

                    is SftpTransferTask.Download -> {
                        // A download needs a Storage Access Framework destination. Without one,
                        // the task fails at once with a localized message, and no use case is
                        // called.
                        if (task.safDocumentFile != null) {
                            DownloadFileToSAFUseCase(
                                task = task,
                                sftpTaskManager = sessionManager.sftpTaskManager,
                                sessionManager = sessionManager,
                                contentResolver = applicationContext.contentResolver,
                                incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                                coroutineScope = scope
                            )
                                .invoke()
                                .let { result ->
                                    when (result) {
                                        is DownloadFileToSAFUseCase.Result.Error -> TaskResult.Failure(
                                            TransferTaskStatus.Failed(result.error)
                                        )

                                        is DownloadFileToSAFUseCase.Result.Success -> TaskResult.Success
                                        DownloadFileToSAFUseCase.Result.Conflict -> TaskResult.Failure(TransferTaskStatus.Conflict)
                                    }
                                }
                        } else {
                            // This failure is recorded like any other, so a download with no
                            // chosen folder also makes the worker return retry.
                            TaskResult.Failure(
                                TransferTaskStatus.Failed(
                                    error = applicationContext.getString(R.string.sftp_error_no_destination_folder_selected)
                                )
                            )
                        }
                    }

                    is SftpTransferTask.Transfer -> {
                        TransferFileRemoteUseCase(
                            task = task,
                            sftpTaskManager = sessionManager.sftpTaskManager,
                            sessionManager = sessionManager,
                            incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                            coroutineScope = scope
                        )
                            .invoke()
                            .let { result ->
                                when (result) {
                                    is TransferFileRemoteUseCase.Result.Error -> TaskResult.Failure(
                                        TransferTaskStatus.Failed(result.error)
                                    )

                                    is TransferFileRemoteUseCase.Result.Success -> TaskResult.Success
                                    is TransferFileRemoteUseCase.Result.Conflict -> TaskResult.Failure(
                                        TransferTaskStatus.Conflict
                                    )
                                }
                            }
                    }

                    is SftpTransferTask.UploadFolder -> {
                        // Unlike the single-file upload, the folder upload also receives the
                        // remote-folder existence check.
                        UploadFolderUseCase(
                            task = task,
                            sftpTaskManager = sessionManager.sftpTaskManager,
                            sessionManager = sessionManager,
                            contentResolver = applicationContext.contentResolver,
                            incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                            isRemoteFolderExistSftpUseCase = isRemoteFolderExistSftpUseCase,
                            coroutineScope = scope,
                        )
                            .invoke()
                            .let { result ->
                                when (result) {
                                    is UploadFolderUseCase.Result.Error -> TaskResult.Failure(
                                        TransferTaskStatus.Failed(
                                            result.message
                                        )
                                    )

                                    is UploadFolderUseCase.Result.Success -> TaskResult.Success
                                    UploadFolderUseCase.Result.Conflict -> TaskResult.Failure(
                                        TransferTaskStatus.Conflict
                                    )
                                }
                            }
                    }

                    is SftpTransferTask.DownloadFolder -> {
                        // Same destination guard as the single-file download. A folder download
                        // with no SAF destination fails without calling its use case.
                        if (task.safDocumentFile != null) {
                            DownloadFolderToSAFUseCase(
                                task = task,
                                sftpTaskManager = sessionManager.sftpTaskManager,
                                sessionManager = sessionManager,
                                contentResolver = applicationContext.contentResolver,
                                incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                                coroutineScope = scope,
                            )
                                .invoke()
                                .let { result ->
                                    when (result) {
                                        is DownloadFolderToSAFUseCase.Result.Error -> TaskResult.Failure(
                                            TransferTaskStatus.Failed(result.error)
                                        )

                                        is DownloadFolderToSAFUseCase.Result.Success -> TaskResult.Success
                                        DownloadFolderToSAFUseCase.Result.Conflict -> TaskResult.Failure(
                                            TransferTaskStatus.Conflict
                                        )
                                    }
                                }
                        } else {
                            TaskResult.Failure(
                                TransferTaskStatus.Failed(
                                    error = applicationContext.getString(R.string.sftp_error_no_destination_folder_selected)
                                )
                            )
                        }

                    }

                    is SftpTransferTask.TransferFolder -> {
                        // The folder transfer gets the same existence check as the folder upload.
                        // The single-file transfer only receives the name-increment use case.
                        TransferFolderRemoteUseCase(
                            task = task,
                            sftpTaskManager = sessionManager.sftpTaskManager,
                            sessionManager = sessionManager,
                            incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                            isRemoteFolderExistSftpUseCase = isRemoteFolderExistSftpUseCase,
                            coroutineScope = scope,
                        )
                            .invoke()
                            .let { result ->
                                when (result) {
                                    is TransferFolderRemoteUseCase.Result.Error -> TaskResult.Failure(
                                        TransferTaskStatus.Failed(result.error)
                                    )

                                    is TransferFolderRemoteUseCase.Result.Success -> TaskResult.Success
                                    is TransferFolderRemoteUseCase.Result.Conflict -> TaskResult.Failure(
                                        TransferTaskStatus.Conflict
                                    )
                                }
                            }
                    }
                }

                // Status is written only after the use case returns, so each task gets exactly one
                // final status per pass.
                when (result) {
                    TaskResult.Success -> {
                        sessionManager.sftpTaskManager.updateTaskStatus(
                            task.id, TransferTaskStatus.Completed
                        )
                    }

                    is TaskResult.Failure -> {
                        // The failure's own status (Failed with its message, or Conflict) is
                        // stored as it is.
                        shouldRetry = true
                        sessionManager.sftpTaskManager.updateTaskStatus(
                            task.id, result.status
                        )
                    }
                }
            }

        } finally {
            // This runs whether the loop ends normally or by an exception, so the session never
            // keeps a worker id once this run has stopped.
            sessionManager.sftpWorkerId = null
            sftpFileTransferUpdateNotificationInteractor.release()
        }

        // Any exception from the loop propagates past this point, so this return is reached only
        // after the queue has been fully drained.
        return if (shouldRetry) {
            ListenableWorker.Result.retry()
        } else {
            ListenableWorker.Result.success()
        }
    }

    /**
     * A common shape for the six use-case result types. Success maps to Completed, and Failure
     * carries the exact status to record.
     */
    private sealed class TaskResult {
        data class Failure(val status: TransferTaskStatus) : TaskResult()

        data object Success : TaskResult()
    }
}
