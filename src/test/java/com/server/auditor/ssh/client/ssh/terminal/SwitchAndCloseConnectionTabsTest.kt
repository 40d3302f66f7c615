/*
 * Tests the terminal screen's connection tabs over real loopback SSH sessions. startNamedSessions
 * connects the sessions one at a time and names each through HomeScreenViewModel, so each tab can
 * be found by its text. The tests then open TerminalActivity on the first session and drive taps,
 * long presses and the tab menu through the Compose rule. At a phone-sized window the rename
 * dialog never lets the rule idle, so that test finds the dialog's Compose root with composeRoot
 * and calls its semantics actions directly. endSessions disconnects every session and clears the
 * session log afterwards.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import hostinfo.request.RequestController
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * The terminal screen opened for one of two open sessions shows a tab for each; a tapped tab
 * becomes the current session, Rename in a tab's menu (long press) renames it, and Close ends its
 * session and its tab; at a phone-sized window too, Rename renames it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwitchAndCloseConnectionTabsTest {

    /**
     * Empty rule: the content comes from the activity that ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedTabIsSelectedAndCloseEndsItsSession() {
        LoopbackSshServer(null).use { server ->
            val ids = startNamedSessions(server, "first box", "second box")
            // Opens on the first session; the second still gets a tab.
            ActivityScenario.launch<TerminalActivity>(terminalIntent(ids[0])).use {
                compose.waitUntil(20_000) {
                    compose.onAllNodesWithText("first box").fetchSemanticsNodes().isNotEmpty() &&
                        compose.onAllNodesWithText("second box").fetchSemanticsNodes().isNotEmpty()
                }
                // On a phone the tab bar's keyboard button narrows the tab row: the tab is scrolled into view.
                compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("second box"))
                // Tapping a tab makes it the session SessionManager last interacted with.
                compose.onAllNodesWithText("second box").onFirst().performClick()
                LoopbackSshServer.waitFor("the second session current") {
                    if (SessionManager.getInstance().lastInteractedSessionId == ids[1]) true else null
                }

                // Rename in a tab's menu asks for its name, starting from the one it shows.
                compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("first box"))
                // A long press, not a tap, opens the tab's menu.
                compose.onAllNodesWithText("first box").onFirst().performTouchInput { longClick() }
                compose.waitUntil(10_000) { compose.onAllNodesWithText("Rename").fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodesWithText("Rename").onFirst().performClick()
                // The dialog is ready once a text field holding the tab's current name exists.
                compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("first box")).fetchSemanticsNodes().isNotEmpty() }
                // Replaces the whole text, so the prefilled name does not remain.
                compose.onNode(hasSetTextAction()).performTextReplacement("main box")
                compose.onNodeWithText("OK").performClick()
                compose.waitUntil(20_000) { compose.onAllNodesWithText("main box").fetchSemanticsNodes().isNotEmpty() }

                // The long press needs the tab on screen, so it is scrolled into view first.
                compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("second box"))
                compose.onAllNodesWithText("second box").onFirst().performTouchInput { longClick() }
                compose.waitUntil(10_000) { compose.onAllNodesWithText("Close").fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodesWithText("Close").onFirst().performClick()
                // != true covers both a session that is gone (null) and one that still exists but
                // is no longer connected.
                LoopbackSshServer.waitFor("the second session ended") {
                    if (SessionManager.getInstance().getTerminalSession(ids[1])?.isConnected != true) true else null
                }
                // The tab itself must also leave the row, not only the connection.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("second box").fetchSemanticsNodes().isEmpty() }
                compose.onAllNodesWithText("main box").onFirst()
            }
            endSessions()
        }
    }

    /**
     * At a phone-sized window Compose's dialog under Robolectric measures its text field again on
     * every layout, so the rule never idles while Rename's dialog shows: the dialog is driven
     * through its own semantics, frame by frame, until it closes.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTabIsRenamedAtPhoneSize() {
        // A single session, so there is one tab and no scrolling is needed.
        LoopbackSshServer(null).use { server ->
            val ids = startNamedSessions(server, "first box")
            ActivityScenario.launch<TerminalActivity>(terminalIntent(ids[0])).use {
                compose.waitUntil(20_000) { compose.onAllNodesWithText("first box").fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodesWithText("first box").onFirst().performTouchInput { longClick() }
                compose.waitUntil(10_000) { compose.onAllNodesWithText("Rename").fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodesWithText("Rename").onFirst().performClick()
                // The rule cannot wait for idle here, so each poll advances the compose clock by
                // one frame and looks through Robolectric's shown dialogs for a Compose root. It
                // returns that root's merged semantics nodes once a field's EditableText is "first
                // box", and null until then.
                val nodes = LoopbackSshServer.waitFor("the rename dialog") {
                    compose.mainClock.advanceTimeByFrame()
                    ShadowDialog.getShownDialogs().firstNotNullOfOrNull { composeRoot(it.window!!.decorView) }
                        ?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)
                        ?.takeIf { nodes -> nodes.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "first box" } }
                }!!
                // Calls the SetText action of the first node that has it, the dialog's text field,
                // in place of typing.
                nodes.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("main box"))
                // Finds the node whose first Text entry is OK and calls its OnClick action
                // directly.
                nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "OK" }.config[SemanticsActions.OnClick].action!!()
                // Once the dialog has closed, the rule can idle again, and it waits for the
                // renamed tab.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("main box").fetchSemanticsNodes().isNotEmpty() }
            }
            endSessions()
        }
    }

    /**
     * Depth-first search of the view tree for the first view that is a ViewRootForTest, such as a
     * Compose host view; returns null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { composeRoot(it) }

    /** Starts a loopback session for each name, which its tab then shows; returns their ids. */
    private fun startNamedSessions(server: LoopbackSshServer, vararg names: String): List<Int> {
        // The local key is set before the host is saved.
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
        val ids = CopyOnWriteArrayList<Int>()
        // Each session is awaited before the next is started, so ids[index] is always the id of
        // the session just connected.
        for (index in names.indices) {
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // The same readiness check as in the other loopback tests: the session is connected
            // and the connection flow reports success.
            LoopbackSshServer.waitFor("session ${index + 1} connected") {
                val session = ids.getOrNull(index)?.let { id -> SessionManager.getInstance().getTerminalSession(id) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (session != null && session.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) session else null
            }
            // The name is set as a terminal SSH session's name, which its tab then shows.
            HomeScreenViewModel().renameConnection(TypedSessionId.Terminal(ids[index], ConnectionType.ssh), names[index])
        }
        return ids
    }

    /**
     * The parameter_history extra carries the session id the activity opens on.
     */
    private fun terminalIntent(sessionId: Int) =
        Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java).putExtra("parameter_history", sessionId)

    /**
     * Disconnects every terminal session and waits until none are listed. It then clears the
     * session log inside runBlocking, so the next test starts empty.
     */
    private fun endSessions() {
        SessionManager.getInstance().disconnectAllTerminalSessions()
        LoopbackSshServer.waitFor("the sessions ended") { if (SessionManager.getInstance().terminalSessionIds.isEmpty()) true else null }
        runBlocking { SessionLogRepository.getInstance().clearAll() }
    }
}
