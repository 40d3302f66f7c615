/*
 * Tests the SFTP announcement on TerminalActivity, using a session connected to a loopback server
 * whose key is passed in the "parameter_history" extra. The first test goes through the pages with
 * Next, closes them with Done, and checks the shown flag in SftpPreferences over TermiusStorage's
 * insensitive key-value repository; it then reopens the announcement from the more menu. The
 * second test sets that flag before connecting and expects the listing without the announcement.
 * Each step waits up to 20 seconds, and all SFTP sessions are disconnected after the scenario
 * closes.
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
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sftp.SftpPreferences

/**
 * The SFTP announcement: the first SFTP session opened on the terminal screen shows it; its
 * pages lead to "Done", which closes it and marks it shown; "Show guide" in the SFTP page's more
 * menu opens it again. Once shown, a later SFTP session does not show it.
 */
@RunWith(RobolectricTestRunner::class)
class ShowSftpAnnouncementTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theFirstSftpSessionShowsTheAnnouncementAndShowGuideOpensItAgain() {
        LoopbackSshServer(null).use { server ->
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val key = server.connectSftpSession()
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", key.toInt())
            ActivityScenario.launch<TerminalActivity>(intent).use {
                // Both the first page's title and its "Select several items" text must be present
                // before any paging starts.
                compose.waitUntil(20_000) { shows("Meet the new SFTP screen") && shows("Select several items") }
                // Three Next clicks, each waiting for the following page's title, bring the
                // announcement to its fourth page.
                for (title in listOf("Move files between folders", "Send files from this device", "Transfers keep going")) {
                    compose.onAllNodesWithText("Next").onFirst().performClick()
                    compose.waitUntil(20_000) { shows(title) }
                }
                // Done is looked for only after the third Next click, once the last title is
                // showing.
                compose.waitUntil(20_000) { shows("Done") }
                compose.onAllNodesWithText("Done").onFirst().performClick()
                compose.waitUntil(20_000) { !shows("Meet the new SFTP screen") }
                // A new SftpPreferences over the same repository reads the flag back from storage,
                // so this checks what closing the announcement actually stored.
                assertTrue(SftpPreferences(TermiusStorage.getInstance().insensitiveKeyValueRepository).isSftpOnboardingShown)

                // The more button is the first clickable, text-less sibling of the "Upload" node.
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Upload")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
                    .onFirst().performClick()
                compose.waitUntil(20_000) { shows("Show guide") }
                // performScrollTo brings "Show guide" into the menu's visible part before the
                // click.
                compose.onAllNodesWithText("Show guide").onFirst().performScrollTo().performClick()
                // Reopening shows the first page's title again.
                compose.waitUntil(20_000) { shows("Meet the new SFTP screen") }
            }
            // Runs after use has closed the scenario.
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }

    @Test
    fun anAnnouncementShownOnceDoesNotShowForALaterSftpSession() {
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("notes.txt"), "n".toByteArray())
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // The flag is set before the session is connected, so it is already in storage when
            // the terminal screen opens.
            SftpPreferences(TermiusStorage.getInstance().insensitiveKeyValueRepository).setSftpOnboardingShown()
            val key = server.connectSftpSession()
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", key.toInt())
            ActivityScenario.launch<TerminalActivity>(intent).use {
                compose.waitUntil(20_000) { shows("notes.txt") }
                // Checked once, only after notes.txt has appeared, so that a loaded page without
                // the title counts as the announcement not being shown.
                assertFalse(shows("Meet the new SFTP screen"))
            }
            SessionManager.getInstance().disconnectAllSftpSessions()
        }
    }
}
