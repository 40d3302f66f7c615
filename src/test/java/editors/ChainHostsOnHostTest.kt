package editors

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import chain.hosts.ChainHostsBuilder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.valmenex.termius.libtermius.wrappers.TerminalSessionHelper
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jump hosts: the chain row of a new host (its button, tapped while the chain is empty) opens the
 * chain editor, whose add button opens the host picker (without the hosts already in the chain); a
 * picked host's remove button takes it out of the chain; the picked hosts, in order, go back to the editor, are saved as the host's chain, show again when it is
 * reopened, and the host connects through them to the loopback SSH server behind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the terminal measures its glyphs
class ChainHostsOnHostTest {

    @get:Rule(order = 0)
    val savers = SaversDatabase()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int): String {
        var text = ""
        compose.activityRule.scenario.onActivity { text = it.findViewById<TextView>(id)!!.text.toString() }
        return text
    }

    private fun click(id: Int) {
        compose.activityRule.scenario.onActivity { it.findViewById<TextView>(id)!!.performClick() }
        compose.waitForIdle()
    }

    private fun pickHost(title: String, hidden: String? = null) {
        click(R.id.add_host_to_chain_button)
        compose.onNodeWithText("Select host").assertExists()
        compose.waitUntil(20_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        if (hidden != null) assertEquals(0, compose.onAllNodesWithText(hidden).fetchSemanticsNodes().size)
        compose.onNodeWithText(title).performClick()
        compose.waitForIdle()
    }

    private val jumpA = LoopbackSshServer(null)
    private val jumpB = LoopbackSshServer(null)
    private val target = LoopbackSshServer(null)

    @After
    fun closeServers() = listOf(jumpA, jumpB, target).forEach { it.close() }

    @Test
    fun chainPickedInTheChainEditorIsSavedAndUsedOnConnect() {
        val db = ServiceContainer.getInstance()
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        for ((title, server) in listOf("jump-a" to jumpA, "jump-b" to jumpB)) {
            val id = server.saveHost(LoopbackSshServer.PASSWORD, true)
            db.hostDBAdapter.editByLocalId(id, db.hostDBAdapter.getItemByLocalId(id).apply { this.title = title })
        }
        val jumpCConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = 22 })
        db.hostDBAdapter.add(HostDBModel().apply { title = "jump-c"; address = "127.0.0.4"; sshConfigId = jumpCConfigId })
        val hostKey = target.sshd.keyPairProvider.loadKeys(null).iterator().next().public
        db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${target.port()}", PublicKeyEntry.toString(hostKey)))

        // The dashboard is shown once the start has settled; the hosts screen once its add button shows.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            typeLoopbackHost(it, "behind-chain", target.port())
            tapInForm(it.findViewById(R.id.ssh_chaining_hosts_button)!!)
        }
        compose.waitForIdle()
        assertEquals("behind-chain", text(R.id.finalHostTextView))
        pickHost("jump-a")
        pickHost("jump-b", hidden = "jump-a")
        pickHost("jump-c")
        // jump-c, the third row, is taken out again by its remove button.
        compose.activityRule.scenario.onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.hosts_recycler_view)!!
            ScreenDump.png(activity, File("target/chain-hosts-editor.png"))
            val remove = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.remove_host_button)!!
            assertEquals("Remove", remove.contentDescription)
            ScreenDump.tap(remove)
        }
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { assertEquals(2, it.findViewById<RecyclerView>(R.id.hosts_recycler_view)!!.adapter!!.itemCount) }
        // The chain editor's top bar: back, then close, which hands the chain to the host editor.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("New Host").assertExists()
        assertEquals("jump-a → jump-b", text(R.id.ssh_chaining_hosts_text_view))
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("behind-chain").fetchSemanticsNodes().isNotEmpty() }

        val hostId = db.hostDBAdapter.itemListWhichNotDeleted.single { it.title == "behind-chain" }.idInDatabase
        val builder = ChainHostsBuilder(db.hostMapper2, db.groupDBAdapter, db.chainHostsDBAdapter, object : ChainHostsBuilder.Callback {
            override fun onChainFound(chainingHost: ChainingHost) {}
            override fun onChainDidNotSet() {}
        })
        assertEquals(listOf("jump-a", "jump-b"), builder.buildChainForHost(hostId, false).hostList.map { it.alias })

        compose.onNodeWithText("behind-chain").performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        assertEquals("jump-a → jump-b", text(R.id.ssh_chaining_hosts_text_view))

        // The session manager keeps the helper it first made, which reads the chains of the database of the
        // test that made it (an earlier one in this JVM): one made on this test's database.
        SessionManager.getInstance().run { terminalSessionHelper = TerminalSessionHelper().apply { setSessionsRaceLogger(raceLogger) } }
        val ids = CopyOnWriteArrayList<Int>()
        TerminalConnectionManager.enqueueStartTerminalSession(db.hostMapper2.getHostById(hostId)!!) { ids.add(it) }
        LoopbackSshServer.waitFor("a terminal session through the jump hosts") {
            ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
        }
        // reached through both jump hosts: one session each
        assertEquals(listOf(1, 1, 1), listOf(jumpA, jumpB, target).map { it.sshd.activeSessions.size })
        SessionManager.getInstance().disconnectAllTerminalSessions()
        SessionManager.getInstance().closeHostChainSession(ids[0])
        // the session helpers keep this database's adapters for the process: unchain the host
        val configId = db.hostDBAdapter.getItemByLocalId(hostId).sshConfigId
        db.chainHostsDBAdapter.removeItemByLocalId(db.chainHostsDBAdapter.getZennoLiaByConfigId(configId).idInDatabase)
    }
}
