/*
 * Seeds three rows, each with its own empty SSH config: the jump host "gate", the group
 * "behind-gate", and the host "inner" inside that group. MainActivity is then driven through the
 * hosts screen into the group editor, on to the chain editor and its host picker, and back to the
 * editor, whose save stores the chain. ChainHostsBuilder finally builds the chain of "inner",
 * which sets none itself and so must take the group's. The text and click helpers read and tap
 * Views by id on the activity's main thread.
 */
package editors

import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.di.ServiceContainer
import chain.hosts.ChainHostsBuilder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jump hosts for a group: the group editor's chain row (its button, tapped while the chain is
 * empty) opens the chain editor; the picked host goes back to the group editor, is saved as the group's
 * chain, and is the chain of a host in the group that sets none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChainHostsOnGroupTest {

    /**
     * The rule starts MainActivity for each test before its body runs.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Closes the helper and clears both singletons, so the next test does not reuse this database.
     */
    @After
    fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * onActivity runs the block on the main thread before returning, so the captured text is set
     * by return; findViewById!! fails the test when the view is absent.
     */
    private fun text(id: Int): String {
        var text = ""
        compose.activityRule.scenario.onActivity { text = it.findViewById<TextView>(id)!!.text.toString() }
        return text
    }

    /**
     * Waits for idle so the screen has reacted to the click before the next step.
     */
    private fun click(id: Int) {
        compose.activityRule.scenario.onActivity { it.findViewById<TextView>(id)!!.performClick() }
        compose.waitForIdle()
    }

    @Test
    fun groupsChainIsSavedAndTakenByAHostInIt() {
        val db = ServiceContainer.getInstance()
        db.hostDBAdapter.add(HostDBModel().apply {
            title = "gate"; address = "127.0.0.1"; sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })
        val group = db.groupDBAdapter.add(GroupDBModel("behind-gate").apply {
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })
        // "inner" has the group's id and an empty config of its own, so any chain it gets must
        // come from the group.
        val host = db.hostDBAdapter.add(HostDBModel().apply {
            title = "inner"; address = "10.0.0.61"; groupId = group; sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })

        compose.onNodeWithText("Hosts").performClick()
        // The hosts list loads after the tab opens, so the test waits up to 20 s for the group.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("behind-gate").fetchSemanticsNodes().isNotEmpty() }
        // The long press puts the list into action mode, which shows Edit.
        compose.onNodeWithText("behind-gate").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Edit").performClick()
        compose.onNodeWithText("Edit Group").assertExists()
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.ssh_chaining_hosts_button)!!) }
        compose.waitForIdle()
        // The chain editor names the group as the final hop.
        assertEquals("behind-gate", text(R.id.finalHostTextView))
        click(R.id.add_host_to_chain_button)
        // The picker fills its list after opening, hence the wait.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("gate").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("gate").performClick()
        compose.waitForIdle()
        // The chain editor's top bar: back, then close, which hands the chain to the group editor.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Edit Group").fetchSemanticsNodes().isNotEmpty() }
        // After the close, the group editor's chain row shows the picked host.
        assertEquals("gate", text(R.id.ssh_chaining_hosts_text_view))
        // Picks the save action as the clickable node that is neither Back nor Add host; onNode
        // fails if more than one node matches.
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        // The group is listed again once the editor has saved and closed.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("behind-gate").fetchSemanticsNodes().isNotEmpty() }

        // The callbacks do nothing; the assertion reads the chain that buildChainForHost returns.
        val builder = ChainHostsBuilder(db.hostMapper2, db.groupDBAdapter, db.chainHostsDBAdapter, object : ChainHostsBuilder.Callback {
            override fun onChainFound(chainingHost: ChainingHost) {}
            override fun onChainDidNotSet() {}
        })
        // The result is ["gate"], taken from the group because "inner" sets no chain.
        assertEquals(listOf("gate"), builder.buildChainForHost(host, false).hostList.map { it.alias })
    }
}
