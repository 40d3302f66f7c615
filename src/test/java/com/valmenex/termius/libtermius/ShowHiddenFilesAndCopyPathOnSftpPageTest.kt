/*
 * Tests the SFTP page of TerminalActivity through Compose semantics queries, against an SFTP
 * session on a loopback server whose root each test fills with files first. onSftpPage sets up
 * MainActivity, connects the session, passes its key to TerminalActivity, runs the test's block,
 * and then disconnects all SFTP sessions. Inside the block, every step polls with shows for up to
 * 20 seconds, because the listing and the menus appear asynchronously. openMoreMenu finds the
 * page's more button, and clip reads the app's clipboard; the copy-path test compares two
 * successive clipboard values.
 */
package com.valmenex.termius.libtermius

import android.content.ClipboardManager
import android.content.Intent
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
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * On the SFTP page, through its more menus: dot files show only once "Hidden files" is on, and
 * "Copy path" puts the folder's, or the selected item's, path on the clipboard. "Hidden files" lies
 * below the more menu's visible part on the test's small screen: the menu is scrolled to it first.
 */
@RunWith(RobolectricTestRunner::class)
class ShowHiddenFilesAndCopyPathOnSftpPageTest {

    /**
     * An empty compose rule sets no content of its own. It attaches to the Compose hierarchy of
     * whichever activity the test launches, which here is TerminalActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches by substring, so shows("docs") is also true for any label that contains "docs". It
     * returns a Boolean instead of failing, which is what the waitUntil conditions need.
     */
    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun openMoreMenu() {
        // The more button is the first clickable node that is a sibling of an "Upload" node and
        // has no text of its own. This relies on the button showing only an icon.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Upload")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .onFirst().performClick()
    }

    /**
     * Reads the first clip item as text. It is null while nothing has been copied, so a test can
     * wait for it to become non-null.
     */
    private fun clip(): String? =
        ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ClipboardManager::class.java)!!
            .primaryClip?.getItemAt(0)?.text?.toString()

    private fun onSftpPage(server: LoopbackSshServer, block: () -> Unit) {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val key = server.connectSftpSession()
        val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
            .putExtra("parameter_history", key.toInt())
        // use closes the scenario when the block ends, whether or not it throws.
        ActivityScenario.launch<TerminalActivity>(intent).use { block() }
        // Runs after the scenario has closed. It clears the SFTP sessions held by the
        // SessionManager singleton.
        SessionManager.getInstance().disconnectAllSftpSessions()
    }

    @Test
    fun turningHiddenFilesOnShowsTheDotFilesAndOffHidesThem() {
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("visible.txt"), "v".toByteArray())
            // Both files are written before connecting, so the first listing already holds the dot
            // file; hiding it therefore depends only on the setting.
            Files.write(server.root.resolve(".secret"), "s".toByteArray())
            onSftpPage(server) {
                compose.waitUntil(20_000) { shows("visible.txt") }
                // Checked once, right after visible.txt appears, because both files come from the
                // same listing.
                org.junit.Assert.assertFalse(shows(".secret"))

                openMoreMenu()
                compose.waitUntil(20_000) { shows("Hidden files") }
                compose.onAllNodesWithText("Hidden files").onFirst().performScrollTo().performClick()
                compose.waitUntil(20_000) { shows(".secret") && shows("visible.txt") }

                // The menu is opened a second time and the same item is picked again. The wait
                // then needs .secret gone while visible.txt stays.
                openMoreMenu()
                compose.waitUntil(20_000) { shows("Hidden files") }
                compose.onAllNodesWithText("Hidden files").onFirst().performScrollTo().performClick()
                compose.waitUntil(20_000) { !shows(".secret") && shows("visible.txt") }
            }
        }
    }

    @Test
    fun copyPathPutsTheFolderOrTheSelectedItemPathOnTheClipboard() {
        LoopbackSshServer(null).use { server ->
            Files.createDirectory(server.root.resolve("docs"))
            Files.write(server.root.resolve("docs").resolve("inner.txt"), "x".toByteArray())
            onSftpPage(server) {
                compose.waitUntil(20_000) { shows("docs") }
                // Clicking the folder opens it; seeing inner.txt confirms that the page is now
                // inside docs.
                compose.onAllNodesWithText("docs").onFirst().performClick()
                compose.waitUntil(20_000) { shows("inner.txt") }

                openMoreMenu()
                compose.waitUntil(20_000) { shows("Copy path") }
                compose.onAllNodesWithText("Copy path").onFirst().performClick()
                // The clipboard is non-null only once something has been copied, so this wait ends
                // at the first copy.
                compose.waitUntil(20_000) { clip() != null }
                val folder = clip()!!
                // The copied path is used as the failure message. Only the tail is checked,
                // because the part before "/docs" comes from the server's root.
                org.junit.Assert.assertTrue(folder, folder.endsWith("/docs"))

                // A long press selects the item, after which the header shows "1 selected".
                compose.onAllNodesWithText("inner.txt").onFirst().performTouchInput { longClick() }
                compose.waitUntil(20_000) { shows("1 selected") }
                // In selection mode, the more button is taken to be the last clickable sibling of
                // the "1 selected" node.
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 selected"))).onLast().performClick()
                compose.waitUntil(20_000) { shows("Copy path") }
                compose.onAllNodesWithText("Copy path").onFirst().performClick()
                // Waits until the clipboard differs from the folder path. For example, if folder
                // is "/r/docs", the item's path must be "/r/docs/inner.txt".
                compose.waitUntil(20_000) { clip() != folder }
                assertEquals("$folder/inner.txt", clip())
            }
        }
    }
}
