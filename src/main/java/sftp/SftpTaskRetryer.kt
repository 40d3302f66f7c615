/*
 * Requeues an SFTP transfer under a fresh id. retryTask looks up the stored version of the given
 * task and copies it with a new id, Pending status and the chosen conflict resolution. It then
 * swaps the copy in for the old entry in the task manager and starts the transfer worker.
 */
package sftp

import android.content.Context
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.ConflictResolve
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus

/**
 * Restarts an SFTP transfer task under a new id with the chosen conflict resolution.
 */
class SftpTaskRetryer(
    private val startSftpTransferWorkerUseCase: StartSftpTransferWorkerUseCase,
    private val sessionManager: SessionManager
) {
    fun retryTask(
        task: SftpTransferTask,
        conflictResolve: ConflictResolve,
        context: Context
    ) {
        // The stored task, not the passed one, is the source of the copy; if the manager no longer
        // holds that id, the call does nothing.
        val originalTask = sessionManager.sftpTaskManager.getTaskById(task.id) ?: return

        // As an expression with no else branch, when must cover every subtype to compile. Each
        // branch repeats the same copy because copy is generated for each concrete data class, not
        // on the shared parent type.
        val newTask = when (originalTask) {
            is SftpTransferTask.Upload -> originalTask.copy(
                id = SftpTaskManager.createNewTransferTaskId(),
                status = TransferTaskStatus.Pending,
                conflictResolve = conflictResolve
            )
            is SftpTransferTask.UploadFolder -> originalTask.copy(
                id = SftpTaskManager.createNewTransferTaskId(),
                status = TransferTaskStatus.Pending,
                conflictResolve = conflictResolve
            )
            is SftpTransferTask.Transfer -> originalTask.copy(
                id = SftpTaskManager.createNewTransferTaskId(),
                status = TransferTaskStatus.Pending,
                conflictResolve = conflictResolve
            )
            is SftpTransferTask.TransferFolder -> originalTask.copy(
                id = SftpTaskManager.createNewTransferTaskId(),
                status = TransferTaskStatus.Pending,
                conflictResolve = conflictResolve
            )
            is SftpTransferTask.Download -> originalTask.copy(
                id = SftpTaskManager.createNewTransferTaskId(),
                status = TransferTaskStatus.Pending,
                conflictResolve = conflictResolve
            )
            is SftpTransferTask.DownloadFolder -> originalTask.copy(
                id = SftpTaskManager.createNewTransferTaskId(),
                status = TransferTaskStatus.Pending,
                conflictResolve = conflictResolve
            )
        }
        // The replacement is registered before the old entry is removed, so the old id disappears
        // only after its replacement exists.
        sessionManager.sftpTaskManager.addSftpTransferTask(newTask)
        sessionManager.sftpTaskManager.removeTask(originalTask.id)
        // The worker gets the application context taken from the caller's context.
        startSftpTransferWorkerUseCase.start(context.applicationContext)
    }
}
