/*
 * Starts port forwarding sessions from the rules list against real sockets on this machine. Each
 * test stores a host whose SSH config points at a local listener, adds a rule, taps its row, and
 * then checks either the connection queue or a live session through SessionManager. Echo servers
 * on daemon threads read five bytes and write them back, so a five-byte message sent through the
 * forward must return unchanged. Waits poll on the test thread with real sleeps between rounds,
 * letting the session and socket threads make progress.
 */
package portforwarding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * A local rule of a saved host is started from the rules list: the tap queues the rule for its
 * host; the forwarding session connects through the loopback SSH server, bytes sent to the rule's
 * local port come back from an echo server behind it, and the row's close button (shown when the
 * list is read again) stops the session.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class StartStopPortForwardingTest {

    /**
     * Launches MainActivity afresh for each test; rows are read from this activity through
     * RuleRows.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls up to 400 times with a 50 ms sleep each round, about 20 seconds plus idle time, and
     * throws an AssertionError naming what was awaited if the check never passes.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            // Each round first runs posted main-looper work and lets Compose settle, so UI state
            // reflects the latest session events.
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            if (check()) return
            // The sleep gives the network threads time to run between checks.
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun tappedRuleIsQueuedForItsHost() {
        // A server that never answers: the attempt stays connecting, so the rule stays queued.
        ServerSocket(0).use { silent ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            // The config's port is the silent socket's, so the connection attempt reaches a
            // listener that never replies.
            val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = silent.localPort })
            val hostId = db.hostDBAdapter.add(HostDBModel().apply { title = "queued"; address = "127.0.0.1"; sshConfigId = configId })
            val ruleId = db.pfRulesDBAdapter.add(RuleDBModel(hostId, "Dynamic Rule", "127.0.0.1", 1080, "", 0, "socks"))
            compose.onNodeWithText("Port Forwarding").performClick()
            waitFor("the rule's row") { RuleRows.settled(compose.activity, "socks") }
            // A plain tap on an idle rule's row starts it.
            compose.runOnUiThread { RuleRows.row(compose.activity, "socks").performClick() }
            // runOnUiThread has returned by this point, so the queue is checked right after the
            // click, without a wait.
            assertTrue(NewConnectionFlowQueue.isPortForwardingInQueue(ruleId))
            // Cancels queued forwarding and disconnects the session, so no attempt outlives the
            // socket that use closes next.
            NewConnectionFlowQueue.onCancelAllPortForwarding()
            SessionManager.getInstance().disconnectPFSession(ruleId)
        }
    }

    /**
     * A remote rule listens on the server's port (the rule's local port) and sends what comes there
     * to its destination from here: an echo server on this machine.
     */
    @Test
    fun remoteRuleForwardsFromTheServersPortToItsDestination() {
        // use closes the loopback server, the echo socket and each client socket when its block
        // ends, even if an assertion fails.
        LoopbackSshServer(null).use { server ->
            ServerSocket(0).use { echo ->
                thread(isDaemon = true) {
                    // Serves a single connection: readNBytes(5) blocks until five bytes arrive or
                    // the stream ends, and the same bytes are written back.
                    echo.accept().use { s -> s.getOutputStream().write(s.getInputStream().readNBytes(5)) }
                }
                TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
                // saveHost returns the id of the host it stores for the loopback server.
                val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
                // Binds port 0 to get a free port number and closes the socket at once, leaving
                // the port free for the server side to listen on.
                val serverPort = ServerSocket(0).use { it.localPort }
                // For a remote rule, the local port field holds the port opened on the server,
                // while host and remote port hold the destination, here the echo server.
                val ruleId = ServiceContainer.getInstance().pfRulesDBAdapter.add(
                    RuleDBModel(hostId, "Remote Rule", "127.0.0.1", serverPort, "127.0.0.1", echo.localPort, "back")
                )
                compose.onNodeWithText("Port Forwarding").performClick()
                waitFor("the rule's row") { RuleRows.settled(compose.activity, "back") }
                compose.runOnUiThread { RuleRows.row(compose.activity, "back").performClick() }
                // getPFSessionById may return null before the session exists, so only a non-null
                // connected session ends the wait.
                waitFor("a connected forwarding session") { SessionManager.getInstance().getPFSessionById(ruleId)?.isConnected == true }

                // The loopback server listens on serverPort here, and the bytes travel back
                // through the SSH session to the echo server.
                Socket("127.0.0.1", serverPort).use { s ->
                    s.getOutputStream().write("pong\n".toByteArray())
                    // "pong\n" is exactly five bytes, matching the echo's readNBytes(5).
                    assertEquals("pong\n", String(s.getInputStream().readNBytes(5)))
                }
                SessionManager.getInstance().disconnectPFSession(ruleId)
            }
        }
    }

    @Test
    fun localRuleStartsForwardsAndStops() {
        LoopbackSshServer(null).use { server ->
            ServerSocket(0).use { echo ->
                thread(isDaemon = true) {
                    echo.accept().use { s -> s.getOutputStream().write(s.getInputStream().readNBytes(5)) }
                }
                TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
                val db = ServiceContainer.getInstance()
                // The identity carries the server's user and password and is linked to the config
                // through SshConfigIdentityDBModel, so the session logs in with them.
                val identityId = db.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "tester", false))
                val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port() })
                db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
                val hostId = db.hostDBAdapter.add(HostDBModel().apply { title = "loopback"; address = "127.0.0.1"; sshConfigId = configId })
                // Reads the server's first host public key.
                val hostKey = server.sshd.keyPairProvider.loadKeys(null).first().public
                db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:" + server.port(), PublicKeyEntry.toString(hostKey)))
                // Same free-port trick as in the remote test: the number is taken, then released
                // for the rule to listen on.
                val localPort = ServerSocket(0).use { it.localPort }
                val ruleId = db.pfRulesDBAdapter.add(RuleDBModel(hostId, "Local Rule", "127.0.0.1", localPort, "127.0.0.1", echo.localPort, "echo"))

                compose.onNodeWithText("Port Forwarding").performClick()
                waitFor("the rule's row") { RuleRows.settled(compose.activity, "echo") }
                compose.runOnUiThread { RuleRows.row(compose.activity, "echo").performClick() }
                waitFor("a connected forwarding session") { SessionManager.getInstance().getPFSessionById(ruleId)?.isConnected == true }

                // For a local rule, the client connects to the rule's local port and the bytes are
                // forwarded to the echo server behind the SSH host.
                Socket("127.0.0.1", localPort).use { s ->
                    s.getOutputStream().write("ping\n".toByteArray())
                    assertEquals("ping\n", String(s.getInputStream().readNBytes(5)))
                }

                // The list is read again when it is opened again.
                compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                // Opening the list again reads the rules anew, so the row now reflects the running
                // session.
                compose.onNodeWithText("Port Forwarding").performClick()
                // Looks the row up again on every call, since the list may rebind or replace its
                // row views.
                fun closeButton() = RuleRows.row(compose.activity, "echo").findViewById<android.view.View>(R.id.circle_close_button)!!
                waitFor("the close button") { RuleRows.settled(compose.activity, "echo") && closeButton().visibility == android.view.View.VISIBLE }
                // The running rule's icon is drawn green, apart from the stopped rule's grey.
                val icon = RuleRows.row(compose.activity, "echo").findViewById<ImageView>(R.id.imageView)!!
                // Draws the icon into an ARGB bitmap of its own size; the native graphics mode
                // makes the canvas render real pixels.
                val drawn = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888).also { icon.draw(Canvas(it)) }
                // The centre pixel must equal this exact opaque ARGB value, so any other tint
                // fails.
                assertEquals(0xFF30A46C.toInt(), drawn.getPixel(icon.width / 2, icon.height / 2))
                compose.runOnUiThread { closeButton().performClick() }
                // The rule id is compared as an Int with the session manager's ids; the wait ends
                // once the rule's id has left them.
                waitFor("the session to stop") { ruleId.toInt() !in SessionManager.getInstance().pfSessionsIds }
            }
        }
    }
}
