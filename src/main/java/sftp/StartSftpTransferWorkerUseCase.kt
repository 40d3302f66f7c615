package sftp

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpFileTransferWorker

/**
 * Starts the worker that runs the queued SFTP transfers; with one already queued or running, the
 * new one is chained after it, since a running worker may have taken its last task before the new
 * task was queued.
 */
class StartSftpTransferWorkerUseCase {
    fun start(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "sftp_file_transfer",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.from(SftpFileTransferWorker::class.java)
        )
    }
}
