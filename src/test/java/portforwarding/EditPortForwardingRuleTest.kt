/*
 * Starts a loopback SSH server and a one-shot echo server, writes a host, identity, known host key
 * and a forwarding rule straight into the database, then edits the rule through the UI. The rule
 * first points at a closed port. The test opens it from the list's action mode, checks the
 * editor's fields, rejects an out-of-range port, saves the echo server's port, and then proves
 * through a live tunnel that bytes reach the echo server. `waitFor` paces the test by idling the
 * main looper and Compose between checks, and `freshDatabase` runs before and after the test to
 * drop the process-wide database helper.
 */
package portforwarding

import android.widget.EditText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.PortForwardingRuleEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.net.ServerSocket
import java.net.Socket
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

/**
 * Editing a rule: a saved rule of the rules list, selected by a long press, is opened in the rule
 * editor by its menu's Edit;
 * its destination port is changed there (a port out of range offers no save) and saved over the
 * same rule, and the rule started from the list forwards to the new destination.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class EditPortForwardingRuleTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    @After
    fun freshDatabase() {
        // Only nulls the static field and resets the container, so the next `getInstance` opens a
        // new helper.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * Each of up to 400 rounds idles the main looper and Compose, checks, then sleeps 50 ms. That
     * is about 20 seconds of sleep before it fails, naming what was awaited.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    /**
     * `requireViewById` throws when the id is missing, failing the test at the lookup.
     */
    private fun <T : android.view.View> field(id: Int): T = compose.activity.requireViewById<T>(id)

    /** The top bar's save: the last of its buttons (back, info, save). */
    private fun saveButton() = compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast()

    @Test
    fun savedRuleIsEditedThenForwardsToItsNewDestination() {
        LoopbackSshServer(null).use { server ->
            ServerSocket(0).use { echo ->
                thread(isDaemon = true) {
                    // Accepts one connection, reads exactly 5 bytes and writes them back; "ping\n"
                    // is 5 bytes, so one round trip ends the thread.
                    echo.accept().use { s -> s.getOutputStream().write(s.getInputStream().readNBytes(5)) }
                }
                TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
                val db = ServiceContainer.getInstance()
                // The identity carries the loopback server's own user and password, so the session
                // can log in.
                val identityId = db.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "tester", false))
                val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port() })
                db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
                val hostId = db.hostDBAdapter.add(HostDBModel().apply { title = "loopback"; address = "127.0.0.1"; sshConfigId = configId })
                val hostKey = server.sshd.keyPairProvider.loadKeys(null).first().public
                db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:" + server.port(), PublicKeyEntry.toString(hostKey)))
                // A `ServerSocket` on port 0 takes a free port and is closed at once, leaving the
                // number free. Nothing listens on `closedPort`, so the rule's first destination
                // leads nowhere.
                val localPort = ServerSocket(0).use { it.localPort }
                val closedPort = ServerSocket(0).use { it.localPort }
                val ruleId = db.pfRulesDBAdapter.add(RuleDBModel(hostId, "Local Rule", "127.0.0.1", localPort, "127.0.0.1", closedPort, "tunnel"))

                compose.onNodeWithText("Port Forwarding").performClick()
                waitFor("the rule's row") { RuleRows.settled(compose.activity, "tunnel") }
                // A long press selects the rule; its menu's Edit opens it in the editor.
                compose.runOnUiThread { RuleRows.row(compose.activity, "tunnel").performLongClick() }
                // The view model is read through its static instance; Edit is sent as the action
                // mode's menu click once the mode is active.
                val model = PortForwardingScreenViewModel.instance!!
                waitFor("the rule's menu") { model.actionMode.value is ActionModeState.ActionMode }
                model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.ActionModeClick(R.id.edit))
                // The editor counts as open only once its fragment has a view, so the field
                // lookups below can find their views.
                waitFor("the rule editor") { compose.activity.supportFragmentManager.fragments.any { it is PortForwardingRuleEditorScreen && it.view != null } }

                // The editor shows the saved rule.
                compose.onNodeWithText("Edit rule").assertExists()
                assertEquals("tunnel", field<EditText>(R.id.label_edit_text).text.toString())
                assertEquals(localPort.toString(), field<EditText>(R.id.local_port_edit_text).text.toString())
                assertEquals("loopback", field<EditText>(R.id.intermediate_host_edit_text).text.toString())
                assertEquals(closedPort.toString(), field<EditText>(R.id.destination_port_edit_text).text.toString())

                // 70000 is above 65535, the highest TCP port, so the editor must offer no save.
                compose.runOnUiThread { field<EditText>(R.id.destination_port_edit_text).setText("70000") }
                compose.waitForIdle()
                saveButton().assertIsNotEnabled()
                compose.runOnUiThread { field<EditText>(R.id.destination_port_edit_text).setText(echo.localPort.toString()) }
                compose.waitForIdle()
                saveButton().performClick()

                // Back on the list, the same rule now leads to the echo server.
                waitFor("the rule's row") { RuleRows.settled(compose.activity, "tunnel") }
                // `single` fails if saving added a second rule; the id check shows the edit was
                // stored over the original row.
                val saved = db.pfRulesDBAdapter.getItemListWhichNotDeleted().single()
                assertEquals(ruleId, saved.idInDatabase)
                assertEquals(echo.localPort, saved.remotePort)
                assertEquals(localPort, saved.localPort)

                // Tapped in the same frame as the check that the list is settled (the save's sync may refresh it).
                waitFor("the rule's row tapped") {
                    // The settled check and the click run in one main-thread block, so the list
                    // cannot refresh between them.
                    compose.runOnUiThread<Boolean> { RuleRows.settled(compose.activity, "tunnel").also { if (it) RuleRows.row(compose.activity, "tunnel").performClick() } }
                }
                waitFor("a connected forwarding session") { SessionManager.getInstance().getPFSessionById(ruleId)?.isConnected == true }
                // The bytes go in at the rule's local port and must come back unchanged from the
                // echo server through the SSH tunnel.
                Socket("127.0.0.1", localPort).use { s ->
                    s.getOutputStream().write("ping\n".toByteArray())
                    assertEquals("ping\n", String(s.getInputStream().readNBytes(5)))
                }
                // Closes the forwarding session so it does not outlive the servers closed by
                // `use`.
                SessionManager.getInstance().disconnectPFSession(ruleId)
            }
        }
    }
}
