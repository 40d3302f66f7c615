package com.valmenex.termius.libtermius

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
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
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import saf.StorageDocumentsProvider

/**
 * J23 from the SFTP page: a selected file's "Download" asks the system's folder picker for a
 * folder and the file's bytes arrive in the picked document tree; a tapped file opens in another
 * app through a VIEW intent whose content URI gives the file's bytes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadAndOpenRemoteFileOnSftpPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Runs the main looper's tasks until the check gives a value, for 20 seconds at most; a bounded
     * number of tasks at a time, since the transfer's progress animation schedules frames while it runs.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("no $what")
            repeat(100) { if (!shadowOf(Looper.getMainLooper()).isIdle) ShadowLooper.runMainLooperOneTask() }
            Thread.sleep(50)
        }
    }

    @Test
    fun aFileIsDownloadedIntoThePickedFolderAndOpensInAnotherApp() {
        val context = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(context)
        Robolectric.buildContentProvider(StorageDocumentsProvider::class.java).create(StorageDocumentsProvider.AUTHORITY)
        val downloads = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val key = server.connectSftpSession()
            val tasks = SessionManager.getInstance().sftpTaskManager
            val before = tasks.sftpTransferTasks.value.map { it.id }.toSet()
            val intent = Intent(context, TerminalActivity::class.java).putExtra("parameter_history", key.toInt())
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                lateinit var activity: TerminalActivity
                scenario.onActivity { activity = it }
                compose.waitUntil(20_000) { shows("notes.txt") }
                compose.onAllNodesWithText("notes.txt").onFirst().performTouchInput { longClick() }
                compose.waitUntil(20_000) { shows("1 selected") }
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 selected"))).onLast().performClick()
                compose.waitUntil(20_000) { shows("Download") }
                compose.onAllNodesWithText("Download").onFirst().performClick()

                val picker = waitFor("the folder picker") { shadowOf(activity).nextStartedActivityForResult }
                assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
                val picked = Intent().setData(StorageDocumentsProvider.treeUri("Download"))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                scenario.onActivity { shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, picked) }
                waitFor("the downloaded file") { File(downloads, "notes.txt").takeIf { it.exists() && it.readText() == "hello" } }

                compose.waitUntil(20_000) { !shows("1 selected") }
                compose.onAllNodesWithText("notes.txt").onFirst().performClick()
                val viewer = waitFor("the viewer") {
                    generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
                }
                assertEquals("content", viewer.data!!.scheme)
                assertEquals("hello", context.contentResolver.openInputStream(viewer.data!!)!!.reader().readText())
            }
            tasks.sftpTransferTasks.value.filter { it.id !in before }.forEach { tasks.removeTask(it.id) }
            SessionManager.getInstance().disconnectAllSftpSessions()
            WorkManager.getInstance(context).cancelUniqueWork("sftp_file_transfer")
        }
    }
}
