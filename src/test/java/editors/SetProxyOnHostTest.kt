/*
 * Drives the host editor's proxy row end to end on a loopback setup: a minimal SOCKS5 relay,
 * started in the constructor on a free port, records each target it is asked for and forwards
 * bytes to that target, here the loopback SSH server. The first test fills in the proxy editor,
 * saves the host and reads the host, SSH config, proxy and identity rows back through the
 * adapters. It then opens a terminal session and checks that the relay was asked for the SSH
 * server's address. The second test seeds a SOCKS4 proxy directly, checks the editor's validation
 * errors, and checks that an edit updates the same proxy row. The @After hook closes both servers,
 * which also ends the relay thread.
 */
package editors

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

/**
 * A host's proxy: the proxy row of a new host (its attach button, tapped while no proxy is set) opens the
 * proxy editor; the proxy set there (type, address, port, username) goes back to the editor, is saved with
 * the host's SSH settings, is there again when the host is reopened, and the host connects through it to
 * the loopback SSH server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the terminal measures its glyphs
class SetProxyOnHostTest {

    /**
     * Order 0 makes this the outer rule, so it is applied before the compose rule launches the
     * activity and is finished after the compose rule ends.
     */
    @get:Rule(order = 0)
    val savers = SaversDatabase()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Reads the view on the activity's thread through onActivity and returns it to the test; it
     * throws if no view with that id is on screen.
     */
    private fun <T : View> view(id: Int): T {
        var view: T? = null
        compose.activityRule.scenario.onActivity { view = it.findViewById(id) }
        return view!!
    }

    /**
     * Sets the text on the activity's thread, so the field's listeners run as they would for typed
     * input.
     */
    private fun type(id: Int, text: String) {
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(id)!!.setText(text) }
    }

    /**
     * The SSH server the proxy relays to; its port is used both for the host's address and for the
     * known-host entry.
     */
    private val target = LoopbackSshServer(null)
    /**
     * Port 0 picks a free port, and the test reads it back as localPort. The backlog is 1 and the
     * socket listens on loopback only.
     */
    private val proxy = ServerSocket(0, 1, InetAddress.getLoopbackAddress())

    /** The targets the SOCKS5 proxy was asked for. */
    private val asked = CopyOnWriteArrayList<String>()

    /**
     * Runs once per test instance, so each test gets its own relay, and each relay accepts a
     * single connection.
     */
    init {
        // proxy is a SOCKS5 proxy for one connection (no authentication asked), relayed to the target it is asked for.
        thread(isDaemon = true) {
            // When @After closes the socket, accept or the relay stops with an exception, which is
            // swallowed here so the daemon thread just ends.
            runCatching {
                proxy.accept().use { client ->
                    val input = DataInputStream(client.getInputStream())
                    val output = client.getOutputStream()
                    // Reads the version byte and ignores it.
                    input.readUnsignedByte()
                    // Reads the length-prefixed list of offered auth methods and discards it.
                    input.readFully(ByteArray(input.readUnsignedByte()))
                    output.write(byteArrayOf(5, 0))
                    // Skips the request's version, command and reserved bytes.
                    input.readFully(ByteArray(3))
                    val host = when (input.readUnsignedByte()) {
                        // A length-prefixed domain name. Any other address type is read as four
                        // IPv4 bytes and turned into dotted form.
                        3 -> String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
                        else -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) }).hostAddress!!
                    }
                    // The port is two bytes in big-endian order, read as an unsigned value, so
                    // ports above 32767 stay positive.
                    val port = input.readUnsignedShort()
                    // Recorded before the upstream connect, so the assertion on asked holds even
                    // if that connect fails.
                    asked.add("$host:$port")
                    Socket(host, port).use { upstream ->
                        output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
                        // One daemon thread copies upstream to the client while this thread copies
                        // the client to upstream. The relay ends when either stream closes.
                        thread(isDaemon = true) { runCatching { upstream.getInputStream().copyTo(output) } }
                        input.copyTo(upstream.getOutputStream())
                    }
                }
            }
        }
    }

    @After
    fun closeServers() {
        // Closing both servers frees their ports and unblocks any accept that is still waiting.
        target.close()
        proxy.close()
    }

    @Test
    fun proxySetOnAHostIsSavedShownWhenReopenedAndConnectedThrough() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val db = ServiceContainer.getInstance()
        val hostKey = target.sshd.keyPairProvider.loadKeys(null).iterator().next().public
        db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${target.port()}", PublicKeyEntry.toString(hostKey)))
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            typeLoopbackHost(it, "behind-proxy", target.port())
            tapInForm(it.findViewById(R.id.ssh_attach_proxy_button)!!)
        }
        compose.onNodeWithText("New proxy").assertExists()
        type(R.id.address_edit_text, "127.0.0.1")
        type(R.id.port_edit_text, proxy.localPort.toString())
        type(R.id.username_edit_text, "proxyuser")
        // SOCKS4 is not offered for a new proxy: the shown rows are HTTP and SOCKS5.
        val spinner = view<Spinner>(R.id.choose_proxy_type)
        // A new proxy offers no SOCKS4, so index 1 in this list is SOCKS5.
        assertEquals(listOf("HTTP", "SOCKS5"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        compose.activityRule.scenario.onActivity { spinner.setSelection(1) }
        compose.waitForIdle()
        // The proxy editor's top bar: back, then the check.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("New Host").assertExists()
        assertEquals("socks://127.0.0.1:${proxy.localPort}", view<TextView>(R.id.ssh_proxy_text_view).text.toString())
        // onNode needs exactly one match, so this fails unless the only clickable node left,
        // besides Back and Add host, is the editor's save.
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("behind-proxy").fetchSemanticsNodes().isNotEmpty() }

        // single fails if the save made no host or made two with this title.
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.title == "behind-proxy" }
        // The proxy is reached through the host's SSH config, which holds proxyId.
        val saved = db.proxyDBAdapter.getItemByLocalId(db.sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).proxyId)
        assertEquals(listOf("socks", "127.0.0.1", proxy.localPort), listOf(saved.type, saved.host, saved.port))
        // The proxy's username is not a proxy column; it is kept in an identity row linked by
        // identityId.
        assertEquals("proxyuser", db.identityDBAdapter.getItemByLocalId(saved.identityId).username)

        compose.onNodeWithText("behind-proxy").performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        assertEquals("socks://127.0.0.1:${proxy.localPort}", view<TextView>(R.id.ssh_proxy_text_view).text.toString())

        val ids = CopyOnWriteArrayList<Int>()
        // The callback may run off the test thread, so the ids are collected in a thread-safe
        // list.
        TerminalConnectionManager.enqueueStartTerminalSession(db.hostMapper2.getHostById(host.idInDatabase)!!) { ids.add(it) }
        LoopbackSshServer.waitFor("a terminal session through the proxy") {
            // Waiting ends only when the first session id maps to a session that reports
            // connected.
            ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
        }
        // Exactly one request, and it names the target by IP and port, so the session went through
        // the relay.
        assertEquals(listOf("127.0.0.1:${target.port()}"), asked)
        // Disconnects the session so it does not outlive this test.
        SessionManager.getInstance().disconnectAllTerminalSessions()
    }

    /**
     * The save refuses a proxy without an address or without a valid port, and the editor stays
     * open; a saved SOCKS4 proxy shows SOCKS4 among the types, selected, and stays SOCKS4.
     */
    @Test
    fun proxyWithoutAddressOrPortIsRefusedAndASavedSocks4ProxyKeepsItsType() {
        val db = ServiceContainer.getInstance()
        // Seeded directly in the database, because the editor offers no SOCKS4 for a new proxy.
        val proxyId = db.proxyDBAdapter.add(ProxyDBModel("socks4", "127.0.0.1", 1081))
        val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { this.proxyId = proxyId })
        db.hostDBAdapter.add(HostDBModel().apply { title = "old-proxy"; address = "10.0.0.22"; sshConfigId = configId })

        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithText("old-proxy").performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        assertEquals("socks4://127.0.0.1:1081", view<TextView>(R.id.ssh_proxy_text_view).text.toString())
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.ssh_proxy_text_view)!!) }
        compose.onNodeWithText("Edit proxy").assertExists()
        val spinner = view<Spinner>(R.id.choose_proxy_type)
        // Once the saved type is SOCKS4, it is listed between HTTP and SOCKS5.
        assertEquals(listOf("HTTP", "SOCKS4", "SOCKS5"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        assertEquals("SOCKS4", spinner.selectedItem)

        // An empty address makes the save (the second clickable node) set an error on the address
        // layout, and the editor stays open.
        type(R.id.address_edit_text, "")
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("Edit proxy").assertExists()
        assertNotNull(view<com.google.android.material.textfield.TextInputLayout>(R.id.address_input_layout).error)
        type(R.id.address_edit_text, "127.0.0.2")
        // 70000 is above the largest TCP port, 65535, so the port layout gets an error.
        type(R.id.port_edit_text, "70000")
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("Edit proxy").assertExists()
        assertNotNull(view<com.google.android.material.textfield.TextInputLayout>(R.id.port_input_layout).error)

        type(R.id.port_edit_text, "1082")
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        assertEquals("socks4://127.0.0.2:1082", view<TextView>(R.id.ssh_proxy_text_view).text.toString())
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("old-proxy").fetchSemanticsNodes().isNotEmpty() }
        // The same proxyId is read back, so the edit changed the existing row and did not add a
        // new one.
        val saved = db.proxyDBAdapter.getItemByLocalId(proxyId)
        assertEquals(listOf("socks4", "127.0.0.2", 1082), listOf(saved.type, saved.host, saved.port))
    }
}
