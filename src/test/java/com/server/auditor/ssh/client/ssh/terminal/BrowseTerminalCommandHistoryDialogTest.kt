/*
 * Runs a real terminal session against a loopback SSH server and drives the terminal screen's
 * Compose UI. The test saves a host, starts a session for it and waits until it connects and
 * recent connections report success. It then launches the terminal activity with that session id.
 * The session's command history is set on its active connection, and swiping the pager left twice
 * brings up the history slide. The slide's search bar opens a dialog whose rows follow the
 * slide's, so row counts before and after typing tell the dialog's rows apart. Tapping a row
 * closes the dialog; after a newline, the shell's arithmetic appears as output.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * From the full-screen history: on a phone the history slide's search opens the history dialog
 * searching; the query narrows the session's commands, and a command tapped there runs in the
 * session and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseTerminalCommandHistoryDialogTest {

    /**
     * An empty rule, since the activity is launched by ActivityScenario below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun searchedCommandRunsFromTheDialog() {
        // use closes the server when the block ends.
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            // Returns the saved host's id, used to look the host up for the session.
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            // Thread-safe, since the session id callback may run on another thread.
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // Returns the session only once it is connected and the recent connections status is
            // not idle and holds the success action. Until then null keeps waitFor polling.
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            // The session id passed as the history parameter.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use {
                // Waits until the session manager has a last interacted session.
                LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                // An "esc" key on screen shows the terminal UI is composed.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                // The session's command history, as the engine keeps it on its connection.
                SessionManager.getInstance().getActiveConnection(ids[0])!!.historyCommands = listOf("echo other-cmd", "echo hist-\$((6*7))")
                // Swipes the pager, the node with a PageLeft action, left twice.
                repeat(2) { compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).performTouchInput { swipeLeft() } }
                // The history slide lists the commands first; the dialog's rows come after its own.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("echo other-cmd").fetchSemanticsNodes().isNotEmpty() }
                // Rows already on the slide before the dialog opens; any count above this comes
                // from the dialog.
                val slideRows = compose.onAllNodesWithText("echo hist-\$((6*7))").fetchSemanticsNodes().size
                // The history slide's search bar (the one on screen) opens the dialog, searching.
                val bars = compose.onAllNodes(hasClickAction() and (hasText("Search") or hasAnyDescendant(hasText("Search"))))
                // The pager composes pages beside the shown one, so several search bars match;
                // only one on screen counts.
                compose.waitUntil(20_000) { bars.fetchSemanticsNodes().any(::isOnScreen) }
                // Clicks through the semantics action instead of a touch.
                bars[bars.fetchSemanticsNodes().indexOfFirst(::isOnScreen)].performSemanticsAction(SemanticsActions.OnClick)
                // Idling the main looper inside the wait lets the dialog's show run.
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); ShadowDialog.getLatestDialog()?.isShowing == true }
                compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                // The dialog's field is composed last, so onLast picks it.
                compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("hist")
                // The query "hist" must add dialog rows for the matching command, while "echo
                // other-cmd" stays at the slide's count.
                compose.waitUntil(20_000) {
                    compose.onAllNodesWithText("echo hist-\$((6*7))").fetchSemanticsNodes().size > slideRows &&
                        compose.onAllNodesWithText("echo other-cmd").fetchSemanticsNodes().size == slideRows
                }
                // The last matching node is the dialog's row.
                compose.onAllNodesWithText("echo hist-\$((6*7))").onLast().performClick()
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); ShadowDialog.getLatestDialog()?.isShowing == false }
                // The newline runs the command the tap placed in the session.
                session.sendChars("\n".toCharArray())
                // "hist-42" appears only if the shell evaluated $((6*7)), so the command ran
                // rather than being echoed as typed.
                LoopbackSshServer.waitFor("the run command's output") { if (session.terminal.text.contains("hist-42")) true else null }
            }
            // Closes all sessions while the server is still up.
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }

    /** A node of the page the pager shows, not of the pages composed beside it. */
    private fun isOnScreen(node: SemanticsNode): Boolean {
        var root = node
        while (root.parent != null) root = root.parent!!
        // On screen means the node's left edge lies in [0, root width); a neighbouring page's
        // nodes start at or beyond the width, or below 0.
        return node.boundsInRoot.left >= 0f && node.boundsInRoot.left < root.size.width
    }
}
