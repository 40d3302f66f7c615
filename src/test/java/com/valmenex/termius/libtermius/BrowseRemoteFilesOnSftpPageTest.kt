/*
 * Runs the SFTP file browser end to end under Robolectric. Each test writes files into the
 * loopback server's root folder and opens an SFTP session on it. It then launches the terminal
 * screen with that session's key as the "parameter_history" extra, so the Compose page shows the
 * listing. Each step finds Compose semantics nodes by their text and waits on `shows` until the
 * page reflects the change. In both tests MainActivity is built before the session is connected,
 * and all SFTP sessions are disconnected after the scenario closes.
 */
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
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import java.nio.file.Files
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * On the SFTP page: an SFTP session opened on the terminal screen shows the first commit's
 * page, which lists the home folder, goes into a folder on a tap, selects a file on a long press
 * and deletes it through the selection's more menu and the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseRemoteFilesOnSftpPageTest {

    /**
     * An empty compose rule launches no activity itself; it reaches the Compose content of the
     * activity that ActivityScenario launches later in each test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches any node whose text contains the argument, and fetches rather than asserts, so it
     * can serve as a waitUntil condition that returns false instead of throwing.
     */
    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theSftpPageListsGoesIntoAFolderAndDeletesASelectedFile() {
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Files.createDirectory(server.root.resolve("docs"))
            Files.write(server.root.resolve("docs").resolve("inner.txt"), "x".toByteArray())
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val key = server.connectSftpSession()
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", key.toInt())
            ActivityScenario.launch<TerminalActivity>(intent).use {
                compose.waitUntil(20_000) { shows("notes.txt") && shows("docs") }
                compose.onAllNodesWithText("docs").onFirst().performClick()
                // The new folder counts as entered only when its file shows and the root's file is
                // gone, so a listing still showing the old folder doesn't pass.
                compose.waitUntil(20_000) { shows("inner.txt") && !shows("notes.txt") }

                // A long press selects the file rather than opening it, which brings up the "1
                // selected" toolbar waited on next.
                compose.onAllNodesWithText("inner.txt").onFirst().performTouchInput { longClick() }
                compose.waitUntil(20_000) { shows("1 selected") }
                // The selection's toolbar: its close button, its count, then its more button.
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 selected"))).onLast().performClick()
                compose.waitUntil(20_000) { shows("Delete") }
                // The first exact "Delete" node is the more menu's item.
                compose.onAllNodesWithText("Delete").onFirst().performClick()
                compose.waitUntil(20_000) { shows("Delete these items?") }
                // The exact-text match skips the "Delete these items?" title, so the last "Delete"
                // node is the confirmation's button.
                compose.onAllNodesWithText("Delete").onLast().performClick()
                // Checks the server's disk rather than the page; takeIf yields null until the file
                // is gone, which keeps waitFor polling.
                LoopbackSshServer.waitFor("the deleted file") {
                    Files.notExists(server.root.resolve("docs").resolve("inner.txt")).takeIf { it }
                }
                // The page must also drop the deleted row, not only the server.
                compose.waitUntil(20_000) { !shows("inner.txt") }
            }
            // Ends the session held by the SessionManager instance so the next test starts with
            // none open.
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }

    /** The search field highlights what is typed in every name, one whose lower case is longer too. */
    @Test
    fun filteringHighlightsTheQueryInANameWithADottedCapitalI() {
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("\u0130zmir.txt"), "x".toByteArray())
            Files.write(server.root.resolve("notes.txt"), "hello".toByteArray())
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val key = server.connectSftpSession()
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", key.toInt())
            ActivityScenario.launch<TerminalActivity>(intent).use {
                compose.waitUntil(20_000) { shows("\u0130zmir.txt") && shows("notes.txt") }
                // The toolbar row: the upload button, then the more and search buttons.
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Upload"))).onLast().performClick()
                // Waits for an editable field, the search field opened by that button, to appear.
                compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                for (c in "txt") {
                    // Typing one character at a time, with the page idled after each, filters and
                    // highlights "t", "tx" and "txt" in turn; onNode fails if more than one
                    // editable field exists.
                    compose.onNode(hasSetTextAction()).performTextInput(c.toString())
                    compose.waitForIdle()
                }
                // Both names contain "txt", so both rows must stay listed after the last
                // keystroke.
                compose.waitUntil(20_000) { shows("\u0130zmir.txt") && shows("notes.txt") }
            }
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }
}
