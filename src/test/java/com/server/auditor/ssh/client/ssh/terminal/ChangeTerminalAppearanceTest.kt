/*
 * Runs a Robolectric test against a loopback SSH server: it opens a terminal session, shows it in
 * TerminalActivity, then drives the Compose extra panel to its appearance slide and taps A+ and a
 * font. The session must be connected before the activity is launched, and the recent-connections
 * status must report success by then. The starting font size is read only after the shell has
 * answered. The test then polls the TerminalView's settings until the size has grown by exactly
 * one point, and waits for the slide to mark the picked font.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * On the terminal screen the extra panel's appearance slide makes the session's font a point
 * larger and draws it in another font.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeTerminalAppearanceTest {

    /**
     * An empty rule launches no activity of its own; ActivityScenario starts the screen below and
     * the rule only finds and drives its Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAppearanceSlideChangesTheTerminalsFontAndSize() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            // The saved host's id is what the host mapper resolves into the host the session is
            // started for.
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            // The start callback appends session ids here while the waitFor lambda below reads the
            // first one, so a copy-on-write list is used.
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // waitFor keeps calling the lambda until it returns non-null and hands back that
            // value. Here it returns the session once it is connected and the connection flow's
            // status holds a request whose action is ACTION_SUCCESS.
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            // The "parameter_history" extra carries the session id, so the screen opens on this
            // session.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                // The typed line itself never contains "ready", so a match in the terminal text
                // can only come from the shell's output.
                session.sendChars("echo rea\${EMPTY}dy\n".toCharArray())
                LoopbackSshServer.waitFor("the shell's output") { if (session.terminal.text.contains("ready")) true else null }
                // Both are filled inside onActivity, on the activity's thread, and read after it
                // returns.
                var density = 1f
                var sizeBefore = 0
                scenario.onActivity {
                    density = it.resources.displayMetrics.density
                    val settings = it.findViewById<TerminalView>(R.id.terminalView)!!.terminalSettings
                    // fontSize is in pixels; it is turned into points below by dividing by
                    // density.
                    sizeBefore = settings.fontSize
                }
                // The pager is swiped on to its last slide, the appearance one.
                repeat(3) {
                    // The panel's pager is the node that pages (the connection tabs' row above it scrolls too).
                    compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).performTouchInput { swipeLeft() }
                    // Each swipe settles before the next one, so three swipes move exactly three
                    // slides.
                    compose.waitForIdle()
                }
                // The A+ label appears only once the pager has reached the appearance slide.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("A+").fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodesWithText("A+").onFirst().performClick()
                // The slide's list (the one holding the colour schemes' row) scrolls to the font.
                compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasScrollToNodeAction())).onLast().performScrollToNode(hasText("IBM Plex Mono"))
                // The font is picked after A+, so both changes apply to the same settings.
                compose.onAllNodesWithText("IBM Plex Mono").onFirst().performClick()
                compose.waitForIdle()
                // Pixels go back to whole points. For example, 28 px at density 2 is 14 points, so
                // the poll below expects (14 + 1) × 2 = 30 px.
                val points = Math.round(sizeBefore / density)
                LoopbackSshServer.waitFor("the larger font") {
                    var size = 0
                    scenario.onActivity { size = it.findViewById<TerminalView>(R.id.terminalView)!!.terminalSettings.fontSize }
                    if (size == ((points + 1) * density).toInt()) true else null
                }
                // The picked font is the one the slide marks.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("✓ IBM Plex Mono").fetchSemanticsNodes().isNotEmpty() }
            }
            // All sessions are closed before the server's use block ends, so no session outlives
            // the server.
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }
}
