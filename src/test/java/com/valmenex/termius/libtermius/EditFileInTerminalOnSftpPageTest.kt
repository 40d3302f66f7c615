package com.valmenex.termius.libtermius

import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpSelectEditorDialogViewModel
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * "Edit in terminal" on the SFTP page: the selection's more menu opens the first
 * commit's editor picker for the selected file; a command of the user's own, confirmed, runs in a
 * new terminal session to the same server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditFileInTerminalOnSftpPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Idles the main looper until the check holds, for 20 seconds at most. */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $what")
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun aPickedCommandRunsInATerminalOnTheSameServer() {
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val key = server.connectSftpSession()
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", key.toInt())
            val sessions = SessionManager.getInstance()
            val before = sessions.getTerminalSessionIds().toSet()
            ActivityScenario.launch<TerminalActivity>(intent).use {
                compose.waitUntil(20_000) { shows("notes.txt") }
                compose.onAllNodesWithText("notes.txt").onFirst().performTouchInput { longClick() }
                compose.waitUntil(20_000) { shows("1 selected") }
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 selected"))).onLast().performClick()
                compose.waitUntil(20_000) { shows("Edit in terminal") }
                compose.onAllNodesWithText("Edit in terminal").onFirst().performClick()
                compose.waitUntil(20_000) { shows("Choose an editor") }
                compose.onAllNodesWithText("custom command").onFirst().performClick()
                // The stand-in shell has no pty: the command ends its own line, and the "\r" sent after it stays a comment.
                compose.onNode(hasSetTextAction()).performTextInput("echo edited-$((6*7))\n#")
                compose.onAllNodesWithText("Continue").onFirst().performClick()

                waitFor("the command's terminal") {
                    sessions.getTerminalSessionIds().filter { it !in before }
                        .any { sessions.getTerminalSession(it)?.terminal?.text?.contains("edited-42") == true }
                }
                compose.waitUntil(20_000) { !shows("Choose an editor") }
                sessions.disconnectAllTerminalSessions()
                waitFor("the session closed") { sessions.getTerminalSessionIds().isEmpty() }
            }
            sessions.disconnectAllSftpSessions()
        }
    }

    /** An editor opens the file by its path, quoted for the shell; a blank command of one's own runs nothing. */
    @Test
    fun anEditorGetsTheQuotedPath() = runBlocking {
        val model = SftpSelectEditorDialogViewModel("/home/it's here.txt")
        model.onOptionSelected("nano")
        model.onConfirmClick()
        assertEquals("nano '/home/it'\\''s here.txt'", model.onConfirmedCommandWithFilePath.first())
        model.onOptionSelected("custom command")
        model.onConfirmClick()
        model.onOptionSelected("vi")
        model.onConfirmClick()
        assertEquals("vi '/home/it'\\''s here.txt'", model.onConfirmedCommandWithFilePath.first())
    }
}
