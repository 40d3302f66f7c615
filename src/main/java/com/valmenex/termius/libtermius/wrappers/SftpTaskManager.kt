/*
 * Keeps the list of SFTP transfer tasks in a state flow and exposes it read-only, so observers get
 * each new list as tasks are added, changed or removed. Every change goes through
 * MutableStateFlow.update, which swaps in a new list built from the current one rather than
 * editing it in place. Tasks are found by the integer id handed out by the companion counter.
 * Removing the last task also stops the transfer service runner if it is running.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpFileTransferServiceRunner
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SftpTaskManager {
    /**
     * Only this class writes the list; readers collect the read-only view below.
     */
    private val _sftpTransferTasks = MutableStateFlow<List<SftpTransferTask>>(emptyList())
    val sftpTransferTasks = _sftpTransferTasks.asStateFlow()

    fun addSftpTransferTask(task: SftpTransferTask) {
        _sftpTransferTasks.update { it + task }
    }

    /**
     * Returns null both when the id is unknown and when the task has no status.
     */
    fun checkTaskStatus(id: Int): TransferTaskStatus? {
        return _sftpTransferTasks.value.find { it.id == id }?.status
    }

    /**
     * Fails every task that is Pending or in any InProgress state, whatever its session. For
     * example, tasks with statuses Pending, InProgress and Completed become Failed, Failed and
     * Completed.
     */
    fun failInFlightTasks(reason: String) {
        _sftpTransferTasks.update { current ->
            ArrayList(current.map { task ->
                if (task.status == TransferTaskStatus.Pending || task.status is TransferTaskStatus.InProgress) {
                    // Each task subtype needs its own branch because copy is declared separately
                    // on each one.
                    when (task) {
                        is SftpTransferTask.Download -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.DownloadFolder -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.Upload -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.UploadFolder -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.Transfer -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.TransferFolder -> task.copy(status = TransferTaskStatus.Failed(reason))
                    }
                } else {
                    task
                }
            })
        }
    }

    /**
     * Marks every unfinished task that involves [sessionId] (as source or destination)
     * as [TransferTaskStatus.Failed] with [reason].
     */
    fun failTasksForSession(sessionId: Int, reason: String) {
        // Filled inside the update block with the ids this call fails; its only use is to tell
        // whether anything changed.
        val failedTaskIds = mutableListOf<Int>()
        _sftpTransferTasks.update { current ->
            val updated = current.map { task ->
                val involvesSession = when (task) {
                    is SftpTransferTask.Download -> task.remoteSessionId == sessionId
                    is SftpTransferTask.DownloadFolder -> task.remoteSessionId == sessionId
                    is SftpTransferTask.Upload -> task.remoteSessionId == sessionId
                    is SftpTransferTask.UploadFolder -> task.remoteSessionId == sessionId
                    is SftpTransferTask.Transfer ->
                        task.sourceSessionId == sessionId || task.destinationSessionId == sessionId
                    is SftpTransferTask.TransferFolder ->
                        task.sourceSessionId == sessionId || task.destinationSessionId == sessionId
                }
                // Any task whose status is not one of these three is failed, and only if it
                // touches the session.
                if (!involvesSession
                    || task.status == TransferTaskStatus.Completed
                    || task.status is TransferTaskStatus.Failed
                    || task.status == TransferTaskStatus.Canceled
                ) {
                    task
                } else {
                    failedTaskIds.add(task.id)
                    when (task) {
                        is SftpTransferTask.Download -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.DownloadFolder -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.Upload -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.UploadFolder -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.Transfer -> task.copy(status = TransferTaskStatus.Failed(reason))
                        is SftpTransferTask.TransferFolder -> task.copy(status = TransferTaskStatus.Failed(reason))
                    }
                }
            }
            // Keep the current list when nothing had to be failed
            if (failedTaskIds.isEmpty()) current else ArrayList(updated)
        }
    }

    /**
     * Ids come from a rising counter, so sorting by id gives creation order: pending ids 3, 1, 2
     * come back as 1, 2, 3.
     */
    fun getPendingTasks(): List<SftpTransferTask> {
        return _sftpTransferTasks.value.sortedBy { it.id }.filter { it.status == TransferTaskStatus.Pending }
    }

    fun getTaskById(id: Int): SftpTransferTask? {
        return _sftpTransferTasks.value.find { it.id == id }
    }

    /**
     * Removing an unknown id leaves the list unchanged, but the empty check below still runs.
     */
    fun removeTask(id: Int) {
        _sftpTransferTasks.update { current ->
            current.filter { it.id != id }
        }

        // The check reads the list after the update, so the runner is cancelled only when no task
        // is left at all.
        if (_sftpTransferTasks.value.isEmpty() && SftpFileTransferServiceRunner.isRunning()) {
            SftpFileTransferServiceRunner.cancel()
        }
    }

    /**
     * Only Download and DownloadFolder tasks have a local path to change; an id that belongs to
     * another kind of task, or to no task, leaves the list as it was.
     */
    fun updateDownloadTaskLocalPath(id: Int, localPath: String) {
        _sftpTransferTasks.update { current ->
            ArrayList(current.map { task ->
                when (task) {
                    is SftpTransferTask.Download -> {
                        if (task.id == id) {
                            task.copy(localPath = localPath)
                        } else task
                    }
                    is SftpTransferTask.DownloadFolder -> {
                        if (task.id == id) {
                            task.copy(localPath = localPath)
                        } else task
                    }
                    else -> {
                        task
                    }
                }
            })
        }
    }

    /**
     * Sets the status on whichever subtype matches the id; an id that matches no task leaves the
     * list unchanged.
     */
    fun updateTaskStatus(id: Int, status: TransferTaskStatus) {
        _sftpTransferTasks.update { current ->
            ArrayList(current.map { task ->
                if (task.id == id) {
                    // A task that has been canceled stays canceled.
                    if (task.status == TransferTaskStatus.Canceled) task
                    else when (task) {
                        is SftpTransferTask.Download -> task.copy(status = status)
                        is SftpTransferTask.DownloadFolder -> task.copy(status = status)
                        is SftpTransferTask.Upload -> task.copy(status = status)
                        is SftpTransferTask.UploadFolder -> task.copy(status = status)
                        is SftpTransferTask.Transfer -> task.copy(status = status)
                        is SftpTransferTask.TransferFolder -> task.copy(status = status)
                    }
                } else task
            })
        }
    }

    /**
     * Changes the destination path of Transfer and TransferFolder tasks only; any other task with
     * this id is left alone.
     */
    fun updateTransferTaskDestinationPath(id: Int, destinationPath: String) {
        _sftpTransferTasks.update { current ->
            ArrayList(current.map { task ->
                when (task) {
                    is SftpTransferTask.Transfer -> {
                        if (task.id == id) {
                            task.copy(destinationPath = destinationPath)
                        } else task
                    }
                    is SftpTransferTask.TransferFolder -> {
                        if (task.id == id) {
                            task.copy(destinationPath = destinationPath)
                        } else task
                    }
                    else -> task
                }
            })
        }
    }

    /**
     * Changes the remote path of Upload and UploadFolder tasks only; Download tasks keep their
     * remote path.
     */
    fun updateUploadTaskRemotePath(id: Int, remotePath: String) {
        _sftpTransferTasks.update { current ->
            ArrayList(current.map { task ->
                when (task) {
                    is SftpTransferTask.Upload -> {
                        if (task.id == id) {
                            task.copy(remotePath = remotePath)
                        } else task
                    }
                    is SftpTransferTask.UploadFolder -> {
                        if (task.id == id) {
                            task.copy(remotePath = remotePath)
                        } else task
                    }
                    else -> task
                }
            })
        }
    }

    /**
     * The counter lives in the companion, so every manager instance draws ids from the same
     * sequence.
     */
    companion object {
        private var lastUsedId = 0
        /**
         * Pre-increment makes the first id 1, and each later call returns one more than the
         * previous call.
         */
        fun createNewTransferTaskId(): Int =
            ++lastUsedId
    }
}
