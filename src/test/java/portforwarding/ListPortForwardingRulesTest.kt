/*
 * Drives the main activity under Robolectric to check the port forwarding rules list. Each test
 * clears the stored rules through the service container's adapter, adds hosts and rules directly,
 * opens the list from its row and reads the rendered rows through RuleRows. Selection tests
 * long-press a row and wait on the screen view model's action mode for the options it offers. They
 * then send an action click by menu id to delete, connect or edit. Every wait pumps the main
 * looper inside its poll, because the list and the view model settle only as queued main-thread
 * work runs.
 */
package portforwarding

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import java.net.ServerSocket
import javax.crypto.spec.SecretKeySpec
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The vaults dashboard's port forwarding row opens the first commit's rules list: each rule
 * with its label and a line of what it forwards on which host; with no rules, the empty screen. A
 * long press selects a rule and offers the selection's actions (VaultMenuController): delete removes
 * it, edit opens the rule editor on it, connect queues it for its host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ListPortForwardingRulesTest {

    /**
     * Launches MainActivity afresh for each test; every helper reads views, fragments and the view
     * model from this rule's activity.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for up to 60 seconds and idles the Robolectric main looper before each check, so
     * posted work such as adapter binding and state emissions runs before the condition is read.
     */
    private fun waitFor(check: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

    /**
     * Returns only once some row shows the text as its title or description, so callers read rows
     * after the stored rules have been loaded and bound.
     */
    private fun openRules(waitForText: String) {
        compose.onNodeWithText("Port Forwarding").performClick()
        waitFor { RuleRows.has(compose.activity, waitForText) }
    }

    /** The options the selection's action mode offers, once it offers them for [count] rules. */
    private fun offered(count: Int = 1): List<String> {
        // The view model is reached through its nullable shared instance; the !! fails at once if
        // the screen has not set it.
        val model = PortForwardingScreenViewModel.instance!!
        // Keeps polling while the mode is BaseMode or has another selected count, so a tap the
        // model has not yet handled is not read as a wrong answer.
        waitFor { (model.actionMode.value as? ActionModeState.ActionMode)?.selected == count }
        // Every option is cast to OptionsItemData, so any other OptionsItem kind in the list
        // throws ClassCastException; the tests compare only the names.
        return (model.actionMode.value as ActionModeState.ActionMode).options.map { (it as OptionsItem.OptionsItemData).name }
    }

    /**
     * Waits for the row to be shown, bound and free of pending adapter updates, so the long click
     * does not land on a stale or recycled view; the click itself runs on the UI thread.
     */
    private fun longPress(text: String) {
        waitFor { RuleRows.settled(compose.activity, text) }
        compose.runOnUiThread { RuleRows.row(compose.activity, text).performLongClick() }
    }

    private fun choose(id: Int) {
        // Sends the same action that an action-mode menu item with this id would send, without
        // going through the menu's own UI.
        PortForwardingScreenViewModel.instance!!.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.ActionModeClick(id))
    }

    @Test
    fun portForwardingRowListsTheRules() {
        val container = ServiceContainer.getInstance()
        val rules = container.getPFRulesDBAdapter()
        // Removes every rule that is not marked deleted, so rules left by another test cannot add
        // rows or break the exact checks below.
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }
        val web = container.getHostDBAdapter().add(HostDBModel().apply { title = "web"; address = "10.0.0.2" })
        // Arguments run host id, type, bound address, local port, destination host, destination
        // port, label; this rule's row must read "Local 8080 → db:5432 on web".
        rules.add(RuleDBModel(web, "Local Rule", "127.0.0.1", 8080, "db", 5432, "database"))
        // A dynamic rule has no destination, given as an empty host and port 0, and an empty
        // label; its description has no arrow part.
        rules.add(RuleDBModel(web, "Dynamic Rule", "127.0.0.1", 1080, "", 0, ""))

        // Waits on the local rule's label, because the dynamic rule's row is titled by its host
        // and not by a label.
        openRules("database")
        val texts = RuleRows.texts(compose.activity)
        assertTrue(texts.contains("database" to "Local 8080 \u2192 db:5432 on web"))
        // A rule with no label is titled by its host.
        assertTrue(texts.contains("web" to "Dynamic 1080 on web"))
        // Once rows are shown, the empty-screen title must be absent.
        compose.onNodeWithText("No port forwarding rules").assertDoesNotExist()
    }

    @Test
    fun noRulesShowsTheEmptyScreen() {
        val rules = ServiceContainer.getInstance().getPFRulesDBAdapter()
        // With every rule removed, the list must fall back to its empty screen.
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }

        compose.onNodeWithText("Port Forwarding").performClick()
        // Waits for the empty-state title, then checks its subtitle below.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("No port forwarding rules").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Rules you set up show here").assertExists()
    }

    @Test
    fun aRulesMenuDeletesEditsAndStartsIt() {
        // A server that never answers: a started rule stays connecting, so it stays queued.
        val silent = ServerSocket(0)
        // The storage's local key is set before any config or host is written through the
        // adapters.
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val container = ServiceContainer.getInstance()
        val rules = container.getPFRulesDBAdapter()
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }
        // The config's port is the silent socket's, so a connection attempt reaches a listener
        // that never replies.
        val configId = container.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = silent.localPort })
        val web = container.getHostDBAdapter().add(HostDBModel().apply { title = "menu-web"; address = "127.0.0.1"; sshConfigId = configId })
        // gone and kept hold the rules' local ids, later compared against the stored list and the
        // connection queue.
        val gone = rules.add(RuleDBModel(web, "Local Rule", "127.0.0.1", 8081, "db", 5432, "to delete"))
        val kept = rules.add(RuleDBModel(web, "Dynamic Rule", "127.0.0.1", 1081, "", 0, "to keep"))
        openRules("to delete")

        // An idle rule offers connect, edit and delete; no close, as its session is not open.
        longPress("to delete")
        // offered() with its default count of 1 waits until exactly the long-pressed rule is
        // selected.
        val options = offered()
        assertTrue(options.containsAll(listOf("Connect", "Edit", "Delete")))
        // Close is offered only for a rule whose session is open, and this rule has none.
        assertTrue("Close" !in options)

        // Deleting must remove the row, drop the rule from the stored list and end the selection,
        // returning the mode to BaseMode.
        choose(R.id.delete)
        waitFor { !RuleRows.has(compose.activity, "to delete") }
        assertTrue(rules.getItemListWhichNotDeleted().none { it.id == gone })
        assertTrue(PortForwardingScreenViewModel.instance!!.actionMode.value is ActionModeState.BaseMode)

        longPress("to keep")
        // The result is unused; the call only waits until one rule is selected, so connect acts on
        // a real selection.
        offered()
        choose(R.id.connect)
        // Only the queue entry is checked; the silent server keeps the attempt from finishing, so
        // the entry stays.
        waitFor { NewConnectionFlowQueue.isPortForwardingInQueue(kept) }
        // Cancels queued forwarding and disconnects the rule's session so no attempt outlives the
        // test; the silent socket is closed after both.
        NewConnectionFlowQueue.onCancelAllPortForwarding()
        SessionManager.getInstance().disconnectPFSession(kept)
        silent.close()
        // Connecting ends the selection as well, and the next long press must start from BaseMode.
        waitFor { PortForwardingScreenViewModel.instance!!.actionMode.value is ActionModeState.BaseMode }

        longPress("to keep")
        offered()
        choose(R.id.edit)
        // The editor shows a View-based layout; its local port field appearing marks it as open.
        waitFor { compose.activity.findViewById<View>(R.id.local_port_edit_text) != null }
        // The editor is filled from the kept rule, whose local port is 1081.
        assertEquals("1081", compose.activity.findViewById<android.widget.EditText>(R.id.local_port_edit_text)!!.text.toString())
    }

    /** The list comes in the stored sort order (newest first here), as the first commit's rules loader reads it. */
    @Test
    fun rulesComeInTheStoredSortOrder() {
        // The sort type is stored under this key in the insensitive key-value repository; commit()
        // writes it synchronously, before the list loads.
        val preferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
        preferences.edit().putString("termius_port_forwarding_sort_type", "ByDateDescending").commit()
        // The finally block removes the key even when an assertion fails, so later tests see the
        // default order.
        try {
            val container = ServiceContainer.getInstance()
            val rules = container.getPFRulesDBAdapter()
            rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }
            val web = container.getHostDBAdapter().add(HostDBModel().apply { title = "sort-web"; address = "10.0.0.4" })
            rules.add(RuleDBModel(web, "Local Rule", "127.0.0.1", 8084, "db", 5432, "alpha older"))
            // "beta newer" is added after "alpha older", so by date descending it comes first,
            // even though it sorts after it alphabetically.
            rules.add(RuleDBModel(web, "Local Rule", "127.0.0.1", 8085, "db", 5433, "beta newer"))
            openRules("alpha older")
            // Compares only the titles, in row order.
            assertEquals(listOf("beta newer", "alpha older"), RuleRows.texts(compose.activity).map { it.first })
        } finally {
            preferences.edit().remove("termius_port_forwarding_sort_type").commit()
        }
    }

    /** Several selected rules are only deleted (or moved) together: no edit, connect or close. */
    @Test
    fun severalSelectedRulesOfferNoEditOrConnect() {
        val container = ServiceContainer.getInstance()
        val rules = container.getPFRulesDBAdapter()
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }
        val web = container.getHostDBAdapter().add(HostDBModel().apply { title = "pair-web"; address = "10.0.0.3" })
        rules.add(RuleDBModel(web, "Local Rule", "127.0.0.1", 8082, "db", 5432, "first"))
        rules.add(RuleDBModel(web, "Local Rule", "127.0.0.1", 8083, "db", 5433, "second"))
        // Waits on the second rule's row, so both rows are bound before either is pressed.
        openRules("second")

        // The long press starts the selection with one rule.
        longPress("first")
        offered()
        // In selection, a tap adds the rule to it.
        compose.runOnUiThread { RuleRows.row(compose.activity, "second").performClick() }
        // offered(2) waits until the tap has raised the selection count to two.
        val options = offered(2)
        assertTrue("Delete" in options)
        // Only options that act on many rules remain; edit, connect and close apply to a single
        // rule.
        assertTrue(options.none { it in listOf("Edit", "Connect", "Close") })
    }
}
