package editors

import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jump hosts: the chain host picker's sort menu orders its hosts; Name (Z-A) turns the list
 * round (the picker stores the type under its sort key, which its list is read in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SortChainHostPickerTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Hosts of earlier tests in this JVM can push a row below the screen: scrolls the picker's list to it. */
    private fun scrollTo(text: String) = compose.waitUntil(20_000) {
        runCatching {
            compose.onAllNodes(hasScrollToNodeAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performScrollToNode(hasText(text))
        }.isSuccess
    }

    private fun top(text: String): Float =
        compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun pickersSortMenuTurnsTheHostsOrderRound() {
        val db = ServiceContainer.getInstance()
        for (title in listOf("chainsort-a", "chainsort-b")) {
            val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = 22 })
            db.hostDBAdapter.add(HostDBModel().apply { this.title = title; address = "127.0.0.9"; sshConfigId = configId })
        }
        // The dashboard is shown once the start has settled; the hosts screen once its add button shows.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            it.findViewById<EditText>(R.id.host_edit_text)!!.setText("127.0.0.10")
            it.findViewById<TextView>(R.id.ssh_chaining_hosts_text_view)!!.performClick()
        }
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { it.findViewById<TextView>(R.id.add_host_to_chain_button)!!.performClick() }
        scrollTo("chainsort-a")
        compose.waitUntil(20_000) { top("chainsort-a") < top("chainsort-b") }

        // The picker's sort action is the last one shown (the hosts screen's lies below it).
        compose.onAllNodesWithContentDescription("Name (A-Z)").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.onNodeWithText("Name (Z-A)").performClick()
        compose.waitUntil(20_000) {
            scrollTo("chainsort-b")
            compose.onAllNodesWithText("chainsort-a").fetchSemanticsNodes().isNotEmpty() && top("chainsort-b") < top("chainsort-a")
        }
    }
}
