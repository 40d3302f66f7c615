package com.valmenex.termius.libtermius

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import upload.UploadStatus

/**
 * On the terminal screen the extra keys' paperclip picks a file, which goes over SFTP into
 * the session's remote folder. The default folder (/tmp) is missing on the server: the toast over
 * the terminal shows the failure, its Details open the sheet, and a retry into another folder
 * writes the file there; the remote path is typed into the session and the toast goes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadFileIntoTerminalSessionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPickedFileGoesIntoTheSessionsRemoteFolder() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            val session = poll("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val picked = File(context.filesDir, "notes.txt").apply { writeText("uptime 42 days") }

            val intent = Intent(context, TerminalActivity::class.java).putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                poll("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                // The first key group holds the icon keys AI, password, arrows lock and the paperclip.
                compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("")))[3].performClick()
                compose.waitForIdle()
                scenario.onActivity { activity ->
                    val request = shadowOf(activity).nextStartedActivityForResult
                    assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
                    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
                }
                compose.waitUntil(20_000) { compose.onAllNodesWithText("Upload failed").fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodesWithText("Details").onFirst().performClick()
                compose.waitUntil(20_000) { compose.onAllNodesWithText("Upload details").fetchSemanticsNodes().isNotEmpty() }
                Files.createDirectory(server.root.resolve("inbox"))
                compose.onNode(hasSetTextAction()).performTextReplacement("/inbox")
                // The shell echoes no input: a test around the typed path says whether it is the file's.
                session.sendChars("[ \"".toCharArray())
                compose.onAllNodesWithText("Try again").onFirst().performClick()

                val uploaded = poll("the uploaded file") { server.root.resolve("inbox").toFile().listFiles()?.firstOrNull { it.length() == 14L } }
                assertEquals("uptime 42 days", uploaded.readText())
                // The status is hidden, and the toast gone, once the path is typed.
                poll("the upload done") { if (session.outputBuffer.flow.value is UploadStatus.Hidden) true else null }
                compose.waitUntil(20_000) { compose.onAllNodesWithText("Upload failed").fetchSemanticsNodes().isEmpty() }
                session.sendChars("\" = \"/inbox/${uploaded.name}\" ] && echo typed-ok\n".toCharArray())
                poll("the remote path typed") { if (session.terminal.text.contains("typed-ok")) true else null }
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }

    /** Idles the main looper until check gives a value, for 20 seconds at most. */
    private fun <T> poll(what: String, check: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            check()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }
}
