package portforwarding

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J46: the vaults dashboard's port forwarding row opens the rules list: each rule with its label
 * and a line of what it forwards on which host; with no rules, the empty screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ListPortForwardingRulesTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openRules(waitForText: String) {
        compose.onNodeWithText("Port Forwarding").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText(waitForText).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun portForwardingRowListsTheRules() {
        val container = ServiceContainer.getInstance()
        val rules = container.getPFRulesDBAdapter()
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }
        val web = container.getHostDBAdapter().add(HostDBModel().apply { title = "web"; address = "10.0.0.2" })
        rules.add(RuleDBModel(web, "Local Rule", "127.0.0.1", 8080, "db", 5432, "database"))
        rules.add(RuleDBModel(web, "Dynamic Rule", "127.0.0.1", 1080, "", 0, "socks"))

        openRules("database")
        compose.onNodeWithText("Local 8080 \u2192 db:5432 on web").assertExists()
        compose.onNodeWithText("socks").assertExists()
        compose.onNodeWithText("Dynamic 1080 on web").assertExists()
        compose.onNodeWithText("No port forwarding rules").assertDoesNotExist()
    }

    @Test
    fun noRulesShowsTheEmptyScreen() {
        val rules = ServiceContainer.getInstance().getPFRulesDBAdapter()
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }

        openRules("No port forwarding rules")
        compose.onNodeWithText("Rules you set up show here").assertExists()
    }
}
