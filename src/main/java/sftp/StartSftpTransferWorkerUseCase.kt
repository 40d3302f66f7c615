package sftp

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpFileTransferWorker

/**
 * Starts the worker that runs the queued SFTP transfers; a worker already queued or running keeps
 * going and picks the new tasks up.
 */
class StartSftpTransferWorkerUseCase {
    fun start(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "sftp_file_transfer",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(SftpFileTransferWorker::class.java)
        )
    }
}
