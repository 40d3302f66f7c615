package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import androidx.compose.ui.test.performClick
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
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * The terminal screen opened for a session shows the extra panel's pager on its extra keys
 * slide, with the basic preset's keys; a tapped key is typed into the session. Swiped on, it shows
 * the snippets slide, whose tapped snippet runs in the session.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UseExtraKeysPanelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedPanelKeyIsTypedIntoTheSession() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            ServiceContainer.getInstance().getSnippetDBAdapter().add(SnippetDBModel("answer", "echo ran-\$((6*7))"))
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use {
                LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                // The grid of key groups scrolls to the group of "/".
                compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("/"))
                // The division is typed from the panel: the shell prints the quotient.
                session.sendChars("echo x\$((8".toCharArray())
                compose.onAllNodesWithText("/").onFirst().performClick()
                compose.waitForIdle()
                session.sendChars("2))y\n".toCharArray())
                LoopbackSshServer.waitFor("the typed key's output") { if (session.terminal.text.contains("x4y")) true else null }
                // A swipe turns the pager to the snippets slide, which lists the saved snippet; a tap
                // runs it in the session.
                // The panel's pager is the node that pages (the connection tabs' row above it scrolls too).
                compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).performTouchInput { swipeLeft() }
                compose.waitUntil(20_000) { compose.onAllNodesWithText("answer").fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodesWithText("answer").onFirst().performClick()
                compose.waitForIdle()
                session.sendChars("\n".toCharArray())
                LoopbackSshServer.waitFor("the run snippet's output") { if (session.terminal.text.contains("ran-42")) true else null }
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
            // The ended session leaves a log record, which the session log tests after this one
            // would take for theirs: it goes once written.
        }
    }
}
