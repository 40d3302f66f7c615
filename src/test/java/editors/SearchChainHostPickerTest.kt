package editors

import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
 * Jump hosts: the chain host picker's top bar search button (its icon is the first commit's
 * compiled singleton, named "Search") opens the search field, and a typed name keeps the matching
 * hosts only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SearchChainHostPickerTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun pickersSearchKeepsTheMatchingHosts() {
        val db = ServiceContainer.getInstance()
        for (title in listOf("chainfind-alpha", "chainfind-beta")) {
            val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = 22 })
            db.hostDBAdapter.add(HostDBModel().apply { this.title = title; address = "127.0.0.11"; sshConfigId = configId })
        }
        // The dashboard is shown once the start has settled; the hosts screen once its add button shows.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            it.findViewById<EditText>(R.id.host_edit_text)!!.setText("127.0.0.12")
            it.findViewById<TextView>(R.id.ssh_chaining_hosts_text_view)!!.performClick()
        }
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { it.findViewById<TextView>(R.id.add_host_to_chain_button)!!.performClick() }
        compose.onNodeWithText("Select host").assertExists()

        // The picker's search action is the last one named so (the hosts screen's lies below it).
        compose.onAllNodesWithContentDescription("Search").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("chainfind-al")
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText("chainfind-alpha").fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("chainfind-beta").fetchSemanticsNodes().isEmpty()
        }
    }
}
