/*
 * Tests searching snippets from the terminal screen. Two snippets are stored and a loopback
 * session is connected before TerminalActivity opens. The test then swipes to the snippets slide
 * and clicks its search bar, which opens a dialog, and types "ran" into it. It waits until the
 * dialog's list has dropped "other", while the slide's copy stays. It then taps the dialog's
 * "answer", waits for the dialog to close, types a newline, and expects the shell's output
 * "ran-42".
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
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SnippetDBModel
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
 * From the full-screen list: on a phone the snippets slide's search opens the snippets dialog
 * searching; the query narrows its list, and a snippet tapped there runs in the session and closes
 * the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchSnippetsInTerminalDialogTest {

    /**
     * ActivityScenario launches the screen; the rule only finds and drives its Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The whole run happens inside the server's use block, so the server closes when the test
     * ends.
     */
    @Test
    fun searchedSnippetRunsFromTheDialog() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            // "$((6*7))" is shell arithmetic, so running this script prints "ran-42".
            ServiceContainer.getInstance().getSnippetDBAdapter().add(SnippetDBModel("answer", "echo ran-\$((6*7))"))
            // This snippet is kept out by the query, since its script lacks "ran".
            ServiceContainer.getInstance().getSnippetDBAdapter().add(SnippetDBModel("other", "echo other"))
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // Returns the session once it is connected and the connection flow's status holds
            // ACTION_SUCCESS.
            val session = LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            // The "parameter_history" extra names the session to show.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use {
                // Waits until the session manager has a last-interacted session id.
                LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                // One swipe moves the panel's pager from the keys slide to the snippets slide.
                compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).performTouchInput { swipeLeft() }
                // "other" appearing shows the slide has loaded the stored snippets.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("other").fetchSemanticsNodes().isNotEmpty() }
                // The slide's search bar opens the dialog, searching
                // (the history slide's bar, composed beside it, shows the same placeholder).
                val searchBars = compose.onAllNodes(hasClickAction() and (hasText("Search") or hasAnyDescendant(hasText("Search"))))
                // Every matching bar is clicked through its OnClick semantics action, so the
                // snippets slide's bar is reached whichever of the two it is.
                searchBars.fetchSemanticsNodes().indices.forEach { searchBars[it].performSemanticsAction(SemanticsActions.OnClick) }
                // The main looper is drained on each poll so a dialog posted there gets shown.
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); ShadowDialog.getLatestDialog()?.isShowing == true }
                compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                // The last node that accepts text is taken as the dialog's search field.
                compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("ran")
                // The dialog's list keeps the snippet whose script holds the query (the slide's stays).
                compose.waitUntil(20_000) { compose.onAllNodesWithText("other").fetchSemanticsNodes().size == 1 }
                // The last "answer" is taken as the dialog's entry.
                compose.onAllNodesWithText("answer").onLast().performClick()
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); ShadowDialog.getLatestDialog()?.isShowing == false }
                // The newline is typed so the shell runs the script the tap sent.
                session.sendChars("\n".toCharArray())
                LoopbackSshServer.waitFor("the run snippet's output") { if (session.terminal.text.contains("ran-42")) true else null }
            }
            // Sessions are closed before the server's use block ends.
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }
}
