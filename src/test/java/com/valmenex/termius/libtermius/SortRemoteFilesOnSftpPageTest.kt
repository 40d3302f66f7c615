/*
 * Tests the name sort on the SFTP page by comparing the top edge of each file's row. alpha.txt
 * sits above beta.txt at first, below it after one pick of "Name" in the more menu, and above it
 * again after a second pick. The test connects an SFTP session to a loopback server holding the
 * two files, opens TerminalActivity with the session's key, and disconnects all SFTP sessions
 * afterwards. Each change is awaited for up to 20 seconds, because the list redraws
 * asynchronously.
 */
package com.valmenex.termius.libtermius

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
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
 * The sort rule on the SFTP page: names sort ascending at first, and picking the name sort in
 * the more menu again turns them round each time.
 */
@RunWith(RobolectricTestRunner::class)
class SortRemoteFilesOnSftpPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Returns the top edge, in root coordinates, of the first node whose text is exactly name. A
     * smaller value means the row sits higher on the screen. fetchSemanticsNode fails when no node
     * matches.
     */
    private fun top(name: String) = compose.onAllNodesWithText(name).onFirst().fetchSemanticsNode().boundsInRoot.top

    private fun openMoreMenu() {
        // The more button is the first clickable sibling of "Upload" that carries no text.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Upload")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .onFirst().performClick()
    }

    @Test
    fun pickingTheNameSortAgainTurnsTheOrderRound() {
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("alpha.txt"), "a".toByteArray())
            Files.write(server.root.resolve("beta.txt"), "b".toByteArray())
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val key = server.connectSftpSession()
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", key.toInt())
            ActivityScenario.launch<TerminalActivity>(intent).use {
                compose.waitUntil(20_000) { shows("alpha.txt") && shows("beta.txt") }
                // The starting order is checked once, after both names are showing.
                org.junit.Assert.assertTrue(top("alpha.txt") < top("beta.txt"))

                openMoreMenu()
                compose.waitUntil(20_000) { shows("Name") }
                // shows matches "Name" by substring, while this lookup matches the exact text;
                // onFirst clicks the first node that matches.
                compose.onAllNodesWithText("Name").onFirst().performClick()
                // The order is part of the wait condition because the list may still show the old
                // order for a while after the click. Both names are checked first so that top
                // never looks up a row that is missing.
                compose.waitUntil(20_000) { shows("alpha.txt") && shows("beta.txt") && top("beta.txt") < top("alpha.txt") }

                openMoreMenu()
                compose.waitUntil(20_000) { shows("Name") }
                compose.onAllNodesWithText("Name").onFirst().performClick()
                compose.waitUntil(20_000) { shows("alpha.txt") && shows("beta.txt") && top("alpha.txt") < top("beta.txt") }
            }
            // Runs after use has closed the scenario.
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }
}
