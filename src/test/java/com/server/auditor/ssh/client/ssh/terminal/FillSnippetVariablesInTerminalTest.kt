package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType.TEXT
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType.VARIABLE
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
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
 * A pasted snippet with variables: in the terminal screen, a snippet with a variable tapped in the snippets slide
 * opens the snippets dialog at its variable setup; the value typed there is put into the script,
 * and Run sends the filled script to the session, whose shell runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FillSnippetVariablesInTerminalTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun filledSnippetRunsInTheSession() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val structure = listOf(
                SnippetScriptStructure(TEXT, "echo "),
                SnippetScriptStructure(VARIABLE, "word"),
                SnippetScriptStructure(TEXT, "-\$((6*7))"),
            )
            ServiceContainer.getInstance().getSnippetDBAdapter().add(SnippetDBModel("say", "echo <word>-\$((6*7))").apply {
                scriptStructure = Json.encodeToString(structure)
            })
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
                // The snippets slide lists the snippet; a tap on it opens its variable setup.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).performTouchInput { swipeLeft() }
                compose.waitUntil(20_000) { compose.onAllNodesWithText("say").fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodesWithText("say").onFirst().performClick()
                // The fragment is added by a transaction on the main looper.
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); variableField() != null }
                compose.runOnUiThread { variableField()!!.setText("hello") }
                compose.waitForIdle()
                compose.onNodeWithContentDescription("Run").performClick()
                compose.waitForIdle()
                // The dialog closes once the filled script is sent with Enter, which a pty turns into a
                // newline; the stand-in shell has none, so the test types it.
                LoopbackSshServer.waitFor("the dialog closed") { if (ShadowDialog.getLatestDialog()?.isShowing == false) true else null }
                session.sendChars("\n".toCharArray())
                LoopbackSshServer.waitFor("the filled script's output") { if (session.terminal.text.contains("hello-42")) true else null }
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }

    /** The setup's input, in the fragment the dialog's Compose content holds. */
    private fun variableField(): EditText? = ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it) }

    private fun find(view: android.view.View): EditText? = (view as? EditText)?.takeIf { it.id == R.id.snippet_variable_edit_text }
        ?: (view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
}
