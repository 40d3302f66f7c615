/*
 * Exercises three SFTP download paths against a loopback server: a single file through the
 * transfer worker started by StartSftpTransferWorkerUseCase, a folder through
 * DownloadFolderToSAFUseCase called directly, and a preview through DownloadFileForPreviewUseCase.
 * Each download is a task registered with the session manager's SftpTaskManager. The helpers
 * download and finished queue the task, start the worker and poll until the status is Completed,
 * Conflict or Failed. Output streams for the target files are registered on the content resolver
 * shadow before any download writes, and WorkManager is initialized before the worker starts.
 */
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
import com.valmenex.termius.libtermius.wrappers.sftp.modern.DownloadFolderToSAFUseCase
import com.valmenex.termius.libtermius.wrappers.sftp.modern.IncrementFileNameSftpUseCase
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
 * A remote file of an SFTP session to the loopback server is downloaded into the folder the
 * document picker gave (under Robolectric a plain folder's document file and the resolver
 * shadow's streams stand in for the picker's document tree) by the transfer worker the app
 * starts, and a previewed file is handed out under the app's file provider for another app.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DownloadRemoteFileToDeviceTest {

    private fun connectSftp(server: LoopbackSshServer): Int {
        // The session key is turned into the Int id that SessionManager and the tasks use.
        val id = server.connectSftpSession().toInt()
        // The SFTP channel is open once the home folder is listed.
        LoopbackSshServer.waitFor("home listing") {
            SessionManager.getInstance().getLibTermiusSftpSession(id)?.session?.fileEntries?.value as? FileItemsStateWithMeta.Presented
        }
        return id
    }

    /**
     * Builds a download of /notes.txt into the given folder with an empty localPath, which the
     * transfer fills with the saved document's URI, and returns the task id for polling; size 5
     * matches the five bytes of hello.
     */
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

    /**
     * Polls until the status is Completed, Conflict or any Failed; a null or any other status
     * keeps the wait going.
     */
    private fun finished(id: Int): TransferTaskStatus =
        LoopbackSshServer.waitFor("the task to finish") {
            SessionManager.getInstance().sftpTaskManager.checkTaskStatus(id)
                ?.takeIf { it == TransferTaskStatus.Completed || it == TransferTaskStatus.Conflict || it is TransferTaskStatus.Failed }
        }!!

    @Test
    fun remoteFileIsSavedInThePickedFolderAndPreviewedThroughTheFileProvider() {
        val context = RuntimeEnvironment.getApplication()
        startWorkManager(context)
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val sessionId = connectSftp(server)
            val folder = File(context.filesDir, "Download").apply { mkdirs() }
            val picked = DocumentFile.fromFile(folder)
            // The document provider's streams: Robolectric's resolver hands out the files' own.
            for (name in listOf("notes.txt", "notes (1).txt")) {
                // Both names the downloads below write are registered, notes.txt and the renamed
                // notes (1).txt, and each supplier opens a stream on the real file.
                shadowOf(context.contentResolver).registerOutputStreamSupplier(Uri.fromFile(File(folder, name))) { FileOutputStream(File(folder, name)) }
            }

            // The folder is still empty, so Ask meets no conflict and the file is saved as
            // notes.txt.
            val first = download(sessionId, picked, ConflictResolve.Ask)
            assertEquals(TransferTaskStatus.Completed, finished(first))
            assertEquals("hello", File(context.filesDir, "Download/notes.txt").readText())
            val saved = SessionManager.getInstance().sftpTaskManager.getTaskById(first) as SftpTransferTask.Download
            // After the download, the task's localPath holds the URI of the document created in
            // the picked folder.
            assertEquals(picked.findFile("notes.txt")!!.uri.toString(), saved.localPath)

            // The same name again: renamed when asked to, refused when the user is to be asked.
            assertEquals(TransferTaskStatus.Completed, finished(download(sessionId, picked, ConflictResolve.Rename)))
            // Rename keeps the name and puts (1) before the extension, so notes.txt becomes notes
            // (1).txt.
            assertEquals("hello", File(context.filesDir, "Download/notes (1).txt").readText())
            // Ask, with notes.txt already there, ends at Conflict.
            assertEquals(TransferTaskStatus.Conflict, finished(download(sessionId, picked, ConflictResolve.Ask)))

            // Open in another app: the file is fetched into the preview cache and given a content URI.
            // The page shows the preview popup first; a hidden preview cancels the download.
            SessionManager.getInstance().getLibTermiusSftpSession(sessionId)!!.session!!
                .updatePreviewState(SftpPreviewState.Prepared("notes.txt", "/notes.txt", sessionId))
            // The use case gets the async block's own scope and runs on the IO dispatcher, so the
            // test thread stays free to poll.
            val previewing = CoroutineScope(Dispatchers.IO).async {
                DownloadFileForPreviewUseCase(SessionManager.getInstance(), context, this)
                    .invoke(sessionId, "/notes.txt", "notes.txt", 5, "loopback:/notes.txt")
            }
            // The cast fails the test if the preview ended in any result other than Success.
            val preview = LoopbackSshServer.waitFor("the preview") {
                if (previewing.isCompleted) previewing.getCompleted() else null
            } as DownloadFileForPreviewUseCase.Result.Success
            assertEquals("content", preview.uri.scheme)
            assertEquals("com.server.auditor.ssh.client.fileprovider", preview.uri.authority)
            assertEquals("text/plain", preview.mimeType)
            // The preview copy is written under cacheDir/sftp_preview with the file's own name.
            assertEquals("hello", File(context.cacheDir, "sftp_preview/notes.txt").readText())
            SessionManager.getInstance().disconnectAllSftpSessions()
            // The conflict left the worker waiting to retry; no later test is to meet it.
            WorkManager.getInstance(context).cancelUniqueWork("sftp_file_transfer")
        }
    }

    /**
     * Unlike the file test, this one calls the folder use case directly instead of going through
     * the worker.
     */
    @Test
    fun remoteFolderIsSavedInThePickedFolderAndItsSizeReported() {
        val context = RuntimeEnvironment.getApplication()
        LoopbackSshServer(null).use { server ->
            Files.createDirectories(server.root.resolve("logs"))
            Files.write(server.root.resolve("logs/a.txt"), "hello".toByteArray())
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val sessionId = connectSftp(server)
            val folder = File(context.filesDir, "Saved").apply { mkdirs() }
            // Only the nested file is registered: the folder download writes logs/a.txt under the
            // picked folder, keeping the remote folder's name.
            shadowOf(context.contentResolver).registerOutputStreamSupplier(Uri.fromFile(File(folder, "logs/a.txt"))) { FileOutputStream(File(folder, "logs/a.txt")) }
            val task = SftpTransferTask.DownloadFolder(id = SftpTaskManager.createNewTransferTaskId(), remotePath = "/logs", localPath = "",
                remoteSessionId = sessionId, safDocumentFile = DocumentFile.fromFile(folder))
            SessionManager.getInstance().sftpTaskManager.addSftpTransferTask(task)
            val downloading = CoroutineScope(Dispatchers.IO).async {
                DownloadFolderToSAFUseCase(task, SessionManager.getInstance().sftpTaskManager, SessionManager.getInstance(),
                    context.contentResolver, IncrementFileNameSftpUseCase(), this).invoke()
            }
            val result = LoopbackSshServer.waitFor("the folder download") {
                if (downloading.isCompleted) downloading.getCompleted() else null
            }
            assertEquals("hello", File(folder, "logs/a.txt").readText())
            // A result other than Success fails the test with its own text in the message.
            val success = result as? DownloadFolderToSAFUseCase.Result.Success ?: throw AssertionError(result.toString())
            // 5 equals the length of hello, the only file in the folder.
            assertEquals(5L, success.size)
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }

    @Test
    fun aDownloadWithNoFolderOrNoSessionFails() {
        val context = RuntimeEnvironment.getApplication()
        startWorkManager(context)
        // This task is queued with no picked folder and with a session id, 999, that nothing here
        // connects.
        val noFolder = SftpTransferTask.Download(id = SftpTaskManager.createNewTransferTaskId(), remotePath = "/notes.txt", localPath = "", remoteSessionId = 999)
        SessionManager.getInstance().sftpTaskManager.addSftpTransferTask(noFolder)
        val picked = DocumentFile.fromFile(File(context.filesDir, "Download").apply { mkdirs() })
        // This task has a folder but the same unconnected id; only download starts the worker,
        // after both tasks are queued.
        val closed = download(999, picked, ConflictResolve.Ask)

        // Each failure carries the app's own message string, so the check compares against the
        // resource text.
        assertEquals(TransferTaskStatus.Failed(context.getString(R.string.sftp_error_no_destination_folder_selected)), finished(noFolder.id))
        assertEquals(TransferTaskStatus.Failed(context.getString(R.string.sftp_error_session_not_connected)), finished(closed))
        // Cancelling the unique work by its name leaves no transfer worker for later tests.
        WorkManager.getInstance(context).cancelUniqueWork("sftp_file_transfer")
    }
}
