package com.valmenex.termius.libtermius

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import java.io.File
import java.time.Duration
import java.nio.file.Files
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the SFTP page: a file copied from the selection's more menu is pasted into another folder
 * from the toolbar's more menu, and the transfer worker writes it there on the server.
 */
@RunWith(RobolectricTestRunner::class)
class TransferFilesOnSftpPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** The start, then the terminal screen's intent that shows an SFTP session to [server]. */
    private fun sftpPage(server: LoopbackSshServer): Intent {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
            .putExtra("parameter_history", server.connectSftpSession().toInt())
    }

    @Test
    fun aCopiedFileIsPastedIntoAnotherFolder() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // As the manifest's startup provider would (Robolectric runs none); once a JVM, as WorkManager allows.
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Files.createDirectory(server.root.resolve("docs"))
            val intent = sftpPage(server)
            ActivityScenario.launch<TerminalActivity>(intent).use {
                compose.waitUntil(20_000) { shows("notes.txt") && shows("docs") }
                compose.onAllNodesWithText("notes.txt").onFirst().performTouchInput { longClick() }
                compose.waitUntil(20_000) { shows("1 selected") }
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 selected"))).onLast().performClick()
                compose.waitUntil(20_000) { shows("Copy") }
                compose.onAllNodesWithText("Copy").onFirst().performClick()
                compose.waitUntil(20_000) { !shows("1 selected") }

                compose.onAllNodesWithText("docs").onFirst().performClick()
                compose.waitUntil(20_000) { !shows("notes.txt") }
                // The toolbar's buttons without text beside the path and upload: more, then search.
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Upload")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
                    .onFirst().performClick()
                compose.waitUntil(20_000) { shows("Paste") }
                compose.onAllNodesWithText("Paste").onFirst().performClick()
                LoopbackSshServer.waitFor("the pasted file") {
                    server.root.resolve("docs").resolve("notes.txt").takeIf { Files.exists(it) && String(Files.readAllBytes(it)) == "hello" }
                }
            }
            WorkManager.getInstance(context).cancelUniqueWork("sftp_file_transfer")
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }

    /**
     * On the SFTP page: an uploaded file whose name the folder holds ends in a conflict,
     * which the page's tab layout asks about; Overwrite sends it over the server's copy, and the
     * tab bar's transfers button opens the queue, which lists the upload.
     */
    @Test
    fun aConflictingUploadAsksAndOverwriteReplacesTheFile() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        val local = File(context.cacheDir, "notes.txt").apply { writeText("new") }
        val tasks = SessionManager.getInstance().sftpTaskManager
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "old".toByteArray())
            val intent = sftpPage(server)
            try {
                ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                    compose.waitUntil(20_000) { shows("notes.txt") }
                    compose.onAllNodesWithText("Upload").onFirst().performClick()
                    compose.waitUntil(20_000) { shows("Upload file") }
                    compose.onAllNodesWithText("Upload file").onFirst().performClick()
                    compose.waitUntil(20_000) { !shows("Upload file") }
                    val before = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.id }.toSet()
                    // The file picker answers with the local file.
                    compose.waitUntil(20_000) {
                        var answered = false
                        scenario.onActivity { activity ->
                            shadowOf(activity).nextStartedActivityForResult?.let {
                                shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(local)))
                                answered = true
                            }
                        }
                        answered
                    }
                    compose.waitUntil(20_000) { shows("The file already exists") }
                    compose.onAllNodesWithText("Overwrite").onFirst().performClick()
                    // The worker that met the conflict asked WorkManager to retry; the upload chained after it
                    // runs once that retry's backoff (30 seconds) has passed.
                    LoopbackSshServer.waitFor("the overwritten file") {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                        server.root.resolve("notes.txt").takeIf { String(Files.readAllBytes(it)) == "new" }
                    }
                    // The transfers button: the clickable without text that came with the queue's task.
                    compose.waitUntil(20_000) { !shows("The file already exists") }
                    compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
                        .fetchSemanticsNodes().first { it.id !in before }.id.let { button ->
                            compose.onNode(SemanticsMatcher("transfers button") { it.id == button }).performClick()
                        }
                    compose.waitUntil(20_000) { shows("Transfers") && compose.onAllNodesWithText("notes.txt", substring = true).fetchSemanticsNodes().size > 1 }
                }
            } finally {
                WorkManager.getInstance(context).cancelUniqueWork("sftp_file_transfer")
                tasks.sftpTransferTasks.value.forEach { tasks.removeTask(it.id) }
                SessionManager.getInstance().disconnectAllSftpSessions()
            }
        }
    }

    /**
     * On the SFTP page: two selected files downloaded into the folder the picker gives are each
     * named after itself: the one whose name the folder holds asks in the conflict dialog under its
     * name, Rename writes it under a new one, and the transfers sheet lists both downloads by name.
     */
    @Test
    fun twoDownloadsIntoOneFolderAreNamedAfterTheirFiles() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        val picked = File(context.filesDir, "picked").apply { mkdirs() }
        File(picked, "todo.txt").writeText("old")
        val authority = "${context.packageName}.test.documents"
        Robolectric.buildContentProvider(FolderDocumentsProvider::class.java).create(ProviderInfo().apply { this.authority = authority })
        // The queue is one a process: tasks an earlier test left would show the transfers button from the start.
        val tasks = SessionManager.getInstance().sftpTaskManager.apply { sftpTransferTasks.value.forEach { removeTask(it.id) } }
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Files.write(server.root.resolve("todo.txt"), "new".toByteArray())
            val intent = sftpPage(server)
            try {
                ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                    compose.waitUntil(20_000) { shows("notes.txt") && shows("todo.txt") }
                    val before = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.id }.toSet()
                    compose.onAllNodesWithText("notes.txt").onFirst().performTouchInput { longClick() }
                    compose.waitUntil(20_000) { shows("1 selected") }
                    compose.onAllNodesWithText("todo.txt").onFirst().performClick()
                    compose.waitUntil(20_000) { shows("2 selected") }
                    compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("2 selected"))).onLast().performClick()
                    compose.waitUntil(20_000) { shows("Download") }
                    compose.onAllNodesWithText("Download").onFirst().performClick()
                    // The folder picker answers with the picked folder's document tree.
                    compose.waitUntil(20_000) {
                        var answered = false
                        scenario.onActivity { activity ->
                            shadowOf(activity).nextStartedActivityForResult?.let {
                                val tree = DocumentsContract.buildTreeDocumentUri(authority, picked.path)
                                shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(tree))
                                answered = true
                            }
                        }
                        answered
                    }
                    val inDialog = { text: String -> hasText(text) and hasAnyAncestor(isDialog()) }
                    compose.waitUntil(20_000) { compose.onAllNodes(inDialog("todo.txt")).fetchSemanticsNodes().isNotEmpty() }
                    compose.onNode(inDialog("Rename")).performClick()
                    // The renamed download runs once the conflicted worker's retry backoff (30 seconds) has passed.
                    LoopbackSshServer.waitFor("the renamed download") {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                        File(picked, "todo (1).txt").takeIf { it.exists() && it.readText() == "new" }
                    }
                    assertEquals("hello", File(picked, "notes.txt").readText())
                    // The transfers button: the clickable without text that came with the tasks (the page's toolbar is made again).
                    compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and !hasAnySibling(hasText("Upload")))
                        .fetchSemanticsNodes().first { it.id !in before }.id.let { button ->
                            compose.onNode(SemanticsMatcher("transfers button") { it.id == button }).performClick()
                        }
                    compose.waitUntil(20_000) { shows("Downloaded notes.txt") && shows("Downloaded todo (1).txt") }
                }
            } finally {
                WorkManager.getInstance(context).cancelUniqueWork("sftp_file_transfer")
                tasks.sftpTransferTasks.value.forEach { tasks.removeTask(it.id) }
                SessionManager.getInstance().disconnectAllSftpSessions()
                picked.deleteRecursively()
            }
        }
    }
}
