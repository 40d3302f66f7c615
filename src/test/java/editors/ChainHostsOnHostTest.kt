package editors

import android.view.View
import android.widget.EditText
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
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * J10's jump hosts: the host editor's chain row opens the chain editor, whose add button opens the
 * host picker (without the hosts already in the chain); a picked host's remove button takes it out
 * of the chain; the picked hosts, in order, go back to the editor, are saved as the host's chain, and
 * are the chain a connection to the host goes through.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ChainHostsOnHostTest {

    @get:Rule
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

    @Test
    fun chainPickedInTheChainEditorIsSavedAndUsedOnConnect() {
        val db = ServiceContainer.getInstance()
        for ((title, address) in listOf("jump-a" to "127.0.0.1", "jump-b" to "127.0.0.2", "jump-c" to "127.0.0.4")) {
            val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = 22 })
            db.hostDBAdapter.add(HostDBModel().apply { this.title = title; this.address = address; sshConfigId = configId })
        }

        // The dashboard is shown once the start has settled; the hosts screen once its add button shows.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            it.findViewById<EditText>(R.id.alias_edit_text)!!.setText("behind-chain")
            it.findViewById<EditText>(R.id.host_edit_text)!!.setText("127.0.0.3")
        }
        click(R.id.ssh_chaining_hosts_text_view)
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
    }
}
