/*
 * Runs the terminal screen under Robolectric with native graphics, against a local ApiServer and
 * an AssistantServer that maps prompts to commands. The first test signs an account in and opens a
 * real session on a loopback SSH server. It then launches TerminalActivity on that session, opens
 * the assistant card with the first icon key, sends a prompt and runs the command that comes back.
 * Finally it checks the session output, that the card closed, and the transport the request
 * reported. The second test checks the guards before a request: signed out leads to the sign-in
 * screen, and a blank prompt shows an error. Both tests clear the user id in finally blocks.
 */
package app.terminal.ai

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import apiserver.AssistantServer
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * In the terminal screen of a session, the extra keys' AI key opens the assistant's card; the
 * prompt sent gives the command the cloud generated, and Run runs it in the session. Then the rules
 * before a request is sent: signed in, and a prompt that is not blank.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AskAiAssistantInTerminalTest {

    /**
     * The empty rule launches nothing itself; it attaches to the activity ActivityScenario starts,
     * so the Compose extra-keys row can be queried.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theGeneratedCommandRunsInTheSession() {
        val storage = TermiusStorage.getInstance()
        val api = ApiServer()
        val assistant = AssistantServer(api)
        // The dollar sign is escaped for Kotlin so the shell receives the arithmetic expansion.
        // Worked through: 6*7 is 42, so the session must print ai-42.
        assistant.commands["greet the answer"] = "echo ai-\$((6*7))"
        try {
            // Both the assistant and the account requests go to this local server.
            storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
            val account = api.createAccount("ann@example.com")
            storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
            // A non-null user id is what the second test shows the assistant needs to send the
            // request instead of offering sign-in.
            storage.setUserId(account.id).commit()
            LoopbackSshServer(null).use { server ->
                storage.setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
                val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
                // The session id arrives in a callback. A copy-on-write list lets the polling
                // below read it safely while the callback adds to it.
                val ids = CopyOnWriteArrayList<Int>()
                TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
                // Waits until the session exists and is connected, and the recent connections
                // store holds a request whose action is success. Only then is the activity
                // launched.
                val session = LoopbackSshServer.waitFor("a connected terminal session") {
                    val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                    val status = ServiceLocator.recentConnectionsStore.status
                    if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                        NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
                }!!
                // The session id goes to TerminalActivity under the parameter_history extra.
                val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                    .putExtra("parameter_history", ids[0])
                ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                    compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
                    // The first key group's first key is the AI key (an icon key, as the other icon keys after it).
                    compose.onAllNodesWithContentDescription("").onFirst().performClick()
                    // Lets the click's state change reach the views before the card's visibility
                    // is read.
                    compose.waitForIdle()
                    scenario.onActivity {
                        assertEquals(View.VISIBLE, it.requireViewById<View>(R.id.ai_assistant_card).visibility)
                        it.requireViewById<EditText>(R.id.ai_request_field).setText("greet the answer")
                        // A click on the button layout sends the prompt typed into the field.
                        it.requireViewById<View>(R.id.ai_request_button_layout).performClick()
                    }
                    // A plain wait would not do here, because the reply is held back by a delayed
                    // post on the main looper. waitAdvancingClock moves that clock forward while
                    // it polls.
                    waitAdvancingClock("the generated command") { scenario.find<EditText>(R.id.ai_result_script)?.text?.toString()?.takeIf { it.isNotEmpty() } }
                    scenario.onActivity { it.requireViewById<View>(R.id.ai_run_snippet).performClick() }
                    // Run ends the command with Enter (\r); the loopback shell runs a line at its newline.
                    session.sendChars("\n".toCharArray())
                    LoopbackSshServer.waitFor("the command's output") { if (session.terminal.text.contains("ai-42")) true else null }
                    // Running the snippet closes the card.
                    scenario.onActivity { assertEquals(View.GONE, it.requireViewById<View>(R.id.ai_assistant_card).visibility) }
                    // The assistant server logs requests per username. The single request's body
                    // must name SSH as the transport, read as a JSON string with its quotes
                    // trimmed.
                    assertEquals("SSH", assistant.requests.getValue(account.username).single().second!!["transport"].toString().trim('"'))
                }
                // Sessions are disconnected inside the use block, before the loopback server is
                // closed.
                SessionManager.getInstance().disconnectAllTerminalSessions()
            }
        } finally {
            // The user id and API key are cleared so later tests in the process start signed out.
            api.close()
            storage.setApiKey(null)
            storage.setUserId(null).commit()
        }
    }

    /**
     * The assistant asks the account's cloud: a signed-out user is offered to sign in (the sign-up
     * flow for the AI feature) and the card closes; signed in, a blank prompt is refused on the card.
     */
    @Test
    fun signedOutIsOfferedSignInAndABlankPromptIsRefused() {
        val storage = TermiusStorage.getInstance()
        // Cleared up front so this test starts signed out whatever ran before it in the process.
        storage.setUserId(null).commit()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // No session extra is passed; the extra keys still render, which is all the guards need.
        ActivityScenario.launch(TerminalActivity::class.java).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("esc").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription("").onFirst().performClick()
            compose.waitForIdle()
            scenario.onActivity {
                it.requireViewById<EditText>(R.id.ai_request_field).setText("list files")
                it.requireViewById<View>(R.id.ai_request_button_layout).performClick()
            }
            compose.waitForIdle()
            // nextStartedActivity takes the next intent the app started. It must open the login
            // screen with the registration flow action.
            val signIn = Shadows.shadowOf(app).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, signIn?.component?.className)
            assertEquals("registrationFlowAction", signIn?.action)
            scenario.onActivity { assertEquals(View.GONE, it.requireViewById<View>(R.id.ai_assistant_card).visibility) }

            try {
                // Setting a user id alone passes the sign-in guard. The card closed above, so the
                // key is tapped again to reopen it.
                storage.setUserId(7).commit()
                compose.onAllNodesWithContentDescription("").onFirst().performClick()
                compose.waitForIdle()
                scenario.onActivity {
                    // A prompt of only spaces counts as blank and is refused on the card.
                    it.requireViewById<EditText>(R.id.ai_request_field).setText("   ")
                    it.requireViewById<View>(R.id.ai_request_button_layout).performClick()
                    val error = it.requireViewById<android.widget.TextView>(R.id.ai_request_error)
                    assertEquals(View.VISIBLE, error.visibility)
                    assertEquals(it.getString(R.string.ai_request_field_empty_error), error.text.toString())
                }
                // No intent queued means the blank prompt started nothing.
                assertEquals(null, Shadows.shadowOf(app).nextStartedActivity)
            } finally {
                storage.setUserId(null).commit()
            }
        }
    }

    /**
     * onActivity runs the block on the main thread and returns. The view is copied out through a
     * local so the caller can poll it, and it is null while no view has that id.
     */
    private fun <T : View> ActivityScenario<TerminalActivity>.find(id: Int): T? {
        var view: T? = null
        onActivity { view = it.findViewById(id) }
        return view
    }

    /**
     * Polls in real time (20 s at most); the main looper's clock moves on with it, as the card holds a
     * quick reply back for its progress animation's least time (a delayed post).
     */
    private fun <T> waitAdvancingClock(what: String, check: () -> T?): T {
        // Each round advances the main looper's clock by 50 ms, checks, then sleeps 50 ms of real
        // time so background work can post. After 20 s it fails, naming what was awaited.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }
}
