package com.valmenex.termius.libtermius

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.R
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.modern.ConflictResolve
import com.valmenex.termius.libtermius.wrappers.sftp.modern.DownloadFileForPreviewUseCase
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sftp.StartSftpTransferWorkerUseCase
import sftp.ui.SftpPreviewState

/**
 * J23: a download task is run by the transfer worker the app starts; one with no picked folder
 * or no open session fails with its message.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DownloadRemoteFileToDeviceTest {

    private fun download(sessionId: Int, folder: DocumentFile, conflictResolve: ConflictResolve): Int {
        val task = SftpTransferTask.Download(
            id = SftpTaskManager.createNewTransferTaskId(),
            remotePath = "/notes.txt",
            localPath = "",
            remoteSessionId = sessionId,
            safDocumentFile = folder,
            size = 5,
            conflictResolve = conflictResolve,
        )
        SessionManager.getInstance().sftpTaskManager.addSftpTransferTask(task)
        StartSftpTransferWorkerUseCase().start(RuntimeEnvironment.getApplication())
        return task.id
    }

    /** As the manifest's startup provider would (Robolectric runs none); once a JVM, as WorkManager allows. */
    private fun startWorkManager(context: Context) {
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
    }

    private fun finished(id: Int): TransferTaskStatus =
        LoopbackSshServer.waitFor("the task to finish") {
            SessionManager.getInstance().sftpTaskManager.checkTaskStatus(id)
                ?.takeIf { it == TransferTaskStatus.Completed || it == TransferTaskStatus.Conflict || it is TransferTaskStatus.Failed }
        }!!

    @Test
    fun aDownloadWithNoFolderOrNoSessionFails() {
        val context = RuntimeEnvironment.getApplication()
        startWorkManager(context)
        val noFolder = SftpTransferTask.Download(id = SftpTaskManager.createNewTransferTaskId(), remotePath = "/notes.txt", localPath = "", remoteSessionId = 999)
        SessionManager.getInstance().sftpTaskManager.addSftpTransferTask(noFolder)
        val picked = DocumentFile.fromFile(File(context.filesDir, "Download").apply { mkdirs() })
        val closed = download(999, picked, ConflictResolve.Ask)

        assertEquals(TransferTaskStatus.Failed(context.getString(R.string.sftp_error_no_destination_folder_selected)), finished(noFolder.id))
        assertEquals(TransferTaskStatus.Failed(context.getString(R.string.sftp_error_session_not_connected)), finished(closed))
        WorkManager.getInstance(context).cancelUniqueWork("sftp_file_transfer")
    }
}
