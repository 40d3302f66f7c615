/*
 * Tests the key group dialog reached from the extra keys slide's Customize button. Both tests go
 * through onNewKeyGroupWithAKey. That helper snapshots the preset groups, connects a loopback
 * session and opens TerminalActivity. It then opens Customize and the new group's screen, puts the
 * "ctrl+B, c" catalog key into the draft, and runs the test body while the activity is still open.
 * The body taps save, which is the last dialog button on that screen. One test checks that the
 * saved group is first and holds only that key. The other checks that two quick taps add a single
 * group. The groups snapshot is written back in a finally block.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * The extra keys slide's Customize opens the key groups; a new group made of a key picked
 * from the catalog is saved first in the selected preset.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomizeKeyGroupsTest {

    /**
     * Activities come from ActivityScenario inside the helper; the rule only finds and drives
     * their Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The key group dialog's buttons (top bar icons, the add button). */
    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyAncestor(isDialog())

    /**
     * The test body runs while the new group's screen shows the draft with its one key.
     */
    @Test
    fun customizeSavesANewKeyGroupFirstInThePreset() = onNewKeyGroupWithAKey {
        // Saved, the group comes first in the selected preset and the dialog lists the groups again.
        compose.onAllNodes(buttons).onLast().performClick()
        // The "New key group" title disappearing marks the end of the save.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("New key group").fetchSemanticsNodes().isEmpty() }
        // Polls the repository's current groups until the first one holds a key with both the
        // expected label and the expected key value. waitFor returns that group, or keeps waiting
        // while the lambda gives null.
        val first = LoopbackSshServer.waitFor("the saved group") {
            runBlocking { ServiceLocator.keyboardShortcutsStateRepository.presetGroupsFlow.first() }
                .firstOrNull()?.takeIf { group -> group.keys.any { it.displayText == "ctrl+B, c" && it.keyValue == "\u0002c" } }
        }!!
        // The draft held only the one catalog key, so the saved group must have exactly one.
        assertEquals(1, first.keys.size)
    }

    /** A double tap on save adds the new group once. */
    @Test
    fun doubleTappedSaveAddsTheGroupOnce() = onNewKeyGroupWithAKey {
        // The count is taken before any save, in the same store the restore in the helper writes
        // back.
        val before = runBlocking { ServiceLocator.keyboardShortcutsStateRepository.presetGroupsFlow.first() }.size
        // Both clicks go into one touch input, 100 ms apart in event time, so the second lands
        // before the screen closes.
        compose.onAllNodes(buttons).onLast().performTouchInput { click(); advanceEventTime(100); click() }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("New key group").fetchSemanticsNodes().isEmpty() }
        // Gives a possible second save time to reach the repository before the groups are counted.
        Thread.sleep(500)
        compose.waitForIdle()
        val groups = runBlocking { ServiceLocator.keyboardShortcutsStateRepository.presetGroupsFlow.first() }
        // With the extra 500 ms wait, a second save would show up here as before + 2.
        assertEquals(before + 1, groups.size)
    }

    /** Opens Customize on a connected terminal, then the new group's screen with a catalog key in its draft. */
    private fun onNewKeyGroupWithAKey(then: () -> Unit) {
        // The store outlives the test, so the groups are put back for the tests after it.
        val groupsBefore = runBlocking { ServiceLocator.keyboardShortcutsStateRepository.presetGroupsFlow.first() }
        // The restore runs even when the test body or a wait fails, so later tests start from the
        // groups this one found.
        try { onNewKeyGroupWithAKeyShown(then) } finally {
            runBlocking { ServiceLocator.keyboardShortcutsStateRepository.replacePresetGroups(groupsBefore) }
        }
    }

    /**
     * Builds a connected session and an open TerminalActivity, then walks to the new group's
     * screen and calls then() inside the open scenario.
     */
    private fun onNewKeyGroupWithAKeyShown(then: () -> Unit) {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            // The start callback appends the session id while the waitFor lambda reads it, so a
            // copy-on-write list is used.
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // Waits until the session is connected and the connection flow's status reports
            // ACTION_SUCCESS.
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            // The "parameter_history" extra names the session the screen opens on.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use {
                // "esc" shows once the extra keys panel is composed.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                // The typed line lacks "ready", so the match below only comes from the shell's
                // output.
                session.sendChars("echo rea\${EMPTY}dy\n".toCharArray())
                LoopbackSshServer.waitFor("the shell's output") { if (session.terminal.text.contains("ready")) true else null }
                // The last node that can scroll to a child is the one holding Customize.
                compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("Customize"))
                compose.onAllNodesWithText("Customize").onFirst().performClick()
                // Matched as a substring, since this line is only part of the dialog's intro text.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("Group keys you use together", substring = true).fetchSemanticsNodes().isNotEmpty() }
                // The add button (the largest of the dialog's buttons) opens the new group's screen;
                // a catalog key goes into the draft.
                val shown = compose.onAllNodes(buttons).fetchSemanticsNodes()
                // Among the dialog's buttons, the one with the largest width × height is clicked,
                // taken to be the add button.
                compose.onAllNodes(buttons)[shown.indices.maxBy { shown[it].size.width * shown[it].size.height }].performClick()
                // The "New key group" title confirms the new group's screen is showing.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("New key group").fetchSemanticsNodes().isNotEmpty() }
                // Only matches inside the dialog are taken. The key is scrolled into view before
                // it is clicked.
                compose.onAllNodes(hasText("ctrl+B, c") and hasAnyAncestor(isDialog())).onFirst().performScrollTo().performClick()
                compose.waitForIdle()
                // Runs while the scenario is open, so the body still finds the dialog.
                then()
            }
            // Sessions are closed before the server's use block ends.
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }
}
