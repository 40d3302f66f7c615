/*
 * Cancels or discards an SFTP transfer through the session manager's task manager. The task's
 * current state is read from the manager by id, not from the object passed in.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus;

public final class SftpTaskCanceler {
    private final SessionManager sessionManager;

    public SftpTaskCanceler(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    public final void cancelOrRemoveTask(SftpTransferTask sftpTransferTask) {
        Intrinsics.checkNotNullParameter(sftpTransferTask, "task");
        // The stored task is used because the caller's instance may hold an outdated status.
        SftpTransferTask taskById = this.sessionManager.sftpTaskManager.getTaskById(sftpTransferTask.getId());
        // A task the manager no longer knows is ignored silently.
        if (taskById == null) {
            return;
        }
        // A running task is marked Canceled and stays listed. A task in any other status is
        // removed from the manager.
        if (taskById.getStatus() instanceof TransferTaskStatus.InProgress) {
            this.sessionManager.sftpTaskManager.updateTaskStatus(taskById.getId(), TransferTaskStatus.Canceled.INSTANCE);
        } else {
            this.sessionManager.sftpTaskManager.removeTask(taskById.getId());
        }
    }
}
