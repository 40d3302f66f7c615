/*
 * Walks the rule wizard inside the main activity. From the empty rules list, the add button shows
 * a type step with tabs, followed by Fragment steps that differ by rule type. Each step is found
 * by class through the fragment manager and driven by setting its EditText fields and clicking its
 * buttons. Hosts are chosen in a Compose picker matched by their text. The label step hands the
 * gathered rule to the rule editor, whose Compose save button stores it through the rules adapter.
 * Tests then check both the listed row text and the stored RuleDBModel fields.
 */
package portforwarding

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import com.server.auditor.ssh.client.navigation.PortForwardingRuleEditorScreen
import androidx.fragment.app.Fragment
import app.di.ServiceContainer
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRule
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPort
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForRemoteRule
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteDestinationHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules list's add action opens the wizard; a dynamic rule gets its local port (a port out
 * of range is refused), the host it runs through and a label, and is saved and listed; a local rule
 * gets its port and address, its host, its destination (an empty address is refused) and a label;
 * a remote rule its host, the port and address there, its destination and a label; each is saved
 * from the rule editor the label step opens. Skip on the type step opens the editor on an empty rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SetUpPortForwardingRuleTest {

    /**
     * Launches MainActivity afresh for each test; steps are looked up in this activity's
     * supportFragmentManager.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Waits up to 20 seconds for an attached fragment of type T that has a view, then returns the
     * first fragment of that type; reified lets the is check use T at run time.
     */
    private inline fun <reified T : Fragment> step(): T {
        compose.waitUntil(20_000) {
            // Requiring a view keeps callers' requireView() from throwing on a fragment that has
            // been added but whose view is not yet created.
            compose.activity.supportFragmentManager.fragments.any { it is T && it.view != null }
        }
        return compose.activity.supportFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Runs posted main-looper work, then waits for Compose to be idle, so both View-side and
     * Compose-side updates settle before the next check.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /** With no rules and a host named [host] added, opens the wizard from the rules list on [type]'s tab; the host's id. */
    private fun openWizard(type: String, host: String): Long {
        val container = ServiceContainer.getInstance()
        val rules = container.getPFRulesDBAdapter()
        // Rules are cleared because openTypeStep waits for the empty screen, which never shows
        // while any rule remains.
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }
        // The host is stored before the wizard opens, so the host picker lists it; its id is
        // returned to be compared with the saved rule's hostId.
        val gateway = container.getHostDBAdapter().add(HostDBModel().apply { title = host; address = "10.0.0.9" })

        val typeStep = openTypeStep()
        val tabs = typeStep.requireViewById<TabLayout>(R.id.type_tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == type }.select()
        // Idles so the tab selection updates the description before it is read.
        idle()
        val description = typeStep.requireViewById<TextView>(R.id.rule_type_description).text.toString()
        // The description must start with the type's name, so the "Remote" tab's text begins with
        // "Remote"; the description itself is the failure message.
        assertTrue(description, description.startsWith(type))
        // Continue leaves the type step for the first step of the chosen type.
        typeStep.requireViewById<Button>(R.id.continue_button).performClick()
        idle()
        return gateway
    }

    /** From the empty rules list, the add button opens the first commit's type step; its view. */
    private fun openTypeStep(): android.view.View {
        compose.onNodeWithText("Port Forwarding").performClick()
        // Waits for the empty screen rather than for a row, so callers must have cleared the rules
        // first.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("No port forwarding rules").fetchSemanticsNodes().isNotEmpty() }
        // The add button is found by its content description, not by visible text.
        compose.onNodeWithContentDescription("New rule").performClick()
        // The first commit's type step: its fragment's tabs, each showing its type's description.
        compose.waitUntil(20_000) { compose.activity.supportFragmentManager.fragments.any { it is PortForwardingTypeSelector } }
        idle()
        return step<PortForwardingTypeSelector>().requireView()
    }

    /** The rule editor's save: the last of its top bar's buttons (back, info, save). */
    private fun editorSave() = compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast()

    @Test
    fun skipOnTheTypeStepOpensTheRuleEditorWithNothingToSave() {
        val rules = ServiceContainer.getInstance().getPFRulesDBAdapter()
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }
        // Skip bypasses the type choice and opens the editor directly.
        openTypeStep().requireViewById<Button>(R.id.skip_button).performClick()
        step<PortForwardingRuleEditorScreen>()
        idle()
        // The editor is titled "New rule" when it opens on an unsaved rule.
        compose.onNodeWithText("New rule").assertExists()
        // With nothing entered, save stays disabled and no rule is stored.
        editorSave().assertIsNotEnabled()
        assertTrue(rules.getItemListWhichNotDeleted().isEmpty())
    }

    private fun pickHost(host: String) {
        // Waits until the host's text is composed; the click after it fails if more than one node
        // shows that text, so host titles must be unique on the screen.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(host).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(host).performClick()
    }

    /**
     * The label step (the first commit's screen, titled by its model): the label typed and Done open
     * the rule editor on the gathered rule, whose save stores it; the wizard closes and the rules
     * list shows it.
     */
    private fun saveWithLabel(label: String) {
        val labelStep = step<PortForwardingLabelForRule>().requireView()
        compose.onNodeWithText("Label").assertExists()
        // The label is typed by setting the View field directly, not through Compose.
        labelStep.requireViewById<EditText>(R.id.label_text_edit).setText(label)
        labelStep.requireViewById<Button>(R.id.done_button).performClick()
        // The editor that Done opens must already carry the typed label, showing that the wizard
        // passed its data on.
        assertEquals(label, step<PortForwardingRuleEditorScreen>().requireView().requireViewById<EditText>(R.id.label_edit_text).text.toString())
        idle()
        editorSave().performClick()
        // Idles the main looper in each poll so the save and the list reload run; the row is
        // matched by the label, which is its title.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); RuleRows.has(compose.activity, label) }
        // The label step must be gone, so the whole wizard closed and not just the editor.
        compose.waitUntil(20_000) { compose.activity.supportFragmentManager.fragments.none { it is PortForwardingLabelForRule } }
        // The add button showing again means the rules list is back on screen.
        compose.onNodeWithContentDescription("New rule").assertExists()
    }

    @Test
    fun dynamicRuleIsSetUpWithTheWizard() {
        val rules = ServiceContainer.getInstance().getPFRulesDBAdapter()
        val gateway = openWizard("Dynamic", "socks-gw")

        val portStep = step<PortForwardingDynamicRuleLocalPort>().requireView()
        val port = portStep.requireViewById<EditText>(R.id.local_port_edit_text)
        val continueButton = portStep.requireViewById<Button>(R.id.continue_button)
        // 70000 is above 65535, the highest TCP port, so the field must show an error and continue
        // must stay disabled.
        port.setText("70000")
        // Idles so the field's validation runs before the button and the error are checked.
        idle()
        assertFalse(continueButton.isEnabled)
        assertNotNull(portStep.requireViewById<TextInputLayout>(R.id.local_port_layout).error)
        // A valid port and a bind address are entered, which must clear the error.
        port.setText("1080")
        portStep.requireViewById<EditText>(R.id.bind_address_edit_text).setText("127.0.0.1")
        idle()
        assertNull(portStep.requireViewById<TextInputLayout>(R.id.local_port_layout).error)
        continueButton.performClick()

        // A dynamic rule's host step comes after its port step; the button opens the host picker.
        step<PortForwardingDynamicRuleIntermediateHost>().requireView().requireViewById<Button>(R.id.select_host_button).performClick()
        pickHost("socks-gw")
        saveWithLabel("socks proxy")

        // The description is "Dynamic", the local port and "on" with the host title, and has no
        // destination part.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); RuleRows.has(compose.activity, "Dynamic 1080 on socks-gw") }
        // single() fails unless exactly one rule is stored, so the wizard saved once.
        val saved = rules.getItemListWhichNotDeleted().single()
        assertEquals("Dynamic Rule", saved.type)
        assertEquals(gateway, saved.hostId)
        assertEquals(1080, saved.localPort)
        // The bind address typed in the port step is stored as boundAddress.
        assertEquals("127.0.0.1", saved.boundAddress)
        assertEquals("socks proxy", saved.label)
    }

    @Test
    fun hostPickerOpensAGroupToPickAHostInIt() {
        val container = ServiceContainer.getInstance()
        val rules = container.getPFRulesDBAdapter()
        openWizard("Dynamic", "outer-gw")
        // The group and its host are added after the wizard has opened; the picker shown later
        // still lists both, and the group's id becomes the host's groupId.
        val edge = container.getGroupDBAdapter().add(GroupDBModel("edge"))
        val inner = container.getHostDBAdapter().add(HostDBModel().apply { title = "inner-gw"; address = "10.0.0.10"; groupId = edge })

        val portStep = step<PortForwardingDynamicRuleLocalPort>().requireView()
        // Only the port is entered here; this test does not set a bind address.
        portStep.requireViewById<EditText>(R.id.local_port_edit_text).setText("1081")
        idle()
        portStep.requireViewById<Button>(R.id.continue_button).performClick()
        step<PortForwardingDynamicRuleIntermediateHost>().requireView().requireViewById<Button>(R.id.select_host_button).performClick()
        // The top level lists the group and every host; the group lists only the hosts in it.
        pickHost("edge")
        // outer-gw disappearing shows that the picker has moved into the group, which lists only
        // inner-gw.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("outer-gw").fetchSemanticsNodes().isEmpty() }
        pickHost("inner-gw")
        saveWithLabel("edge proxy")

        // The stored host is the one inside the group, not the top-level host.
        assertEquals(inner, rules.getItemListWhichNotDeleted().single().hostId)
    }

    @Test
    fun localRuleIsSetUpWithTheWizard() {
        val rules = ServiceContainer.getInstance().getPFRulesDBAdapter()
        val gateway = openWizard("Local", "db-gw")

        // A local rule's first step takes the local port.
        val portStep = step<PortForwardingDataForLocalRule>().requireView()
        portStep.requireViewById<EditText>(R.id.port_number_edit_text).setText("8080")
        portStep.requireViewById<Button>(R.id.continue_button).performClick()

        // The host the rule runs through is picked after the local port.
        step<PortForwardingLocalIntermediateHost>().requireView().requireViewById<Button>(R.id.select_host_button).performClick()
        pickHost("db-gw")

        val destinationStep = step<PortForwardingLocalDestinationHost>().requireView()
        destinationStep.requireViewById<EditText>(R.id.destination_port_edit_text).setText("5432")
        // With a destination port but no address, continue is refused and the address layout shows
        // an error.
        destinationStep.requireViewById<Button>(R.id.continue_button).performClick()
        idle()
        assertNotNull(destinationStep.requireViewById<TextInputLayout>(R.id.destination_address_layout).error)
        destinationStep.requireViewById<EditText>(R.id.destination_address_edit_text).setText("db")
        // With the address "db" set, continue now leads to the label step.
        destinationStep.requireViewById<Button>(R.id.continue_button).performClick()

        saveWithLabel("database")

        // Reads as local port 8080, destination db:5432 and host title db-gw.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); RuleRows.has(compose.activity, "Local 8080 \u2192 db:5432 on db-gw") }
        val saved = rules.getItemListWhichNotDeleted().single()
        assertEquals("Local Rule", saved.type)
        assertEquals(gateway, saved.hostId)
        // The destination address is stored as host and its port as remotePort.
        assertEquals("db", saved.host)
        assertEquals(5432, saved.remotePort)
    }

    @Test
    fun remoteRuleIsSetUpWithTheWizard() {
        val rules = ServiceContainer.getInstance().getPFRulesDBAdapter()
        val gateway = openWizard("Remote", "web-gw")

        // A remote rule's first step after the type is the host; the ports come later.
        step<PortForwardingRemoteHost>().requireView().requireViewById<Button>(R.id.select_host_button).performClick()
        pickHost("web-gw")

        // This step takes the port opened on the server side.
        val portStep = step<PortForwardingDataForRemoteRule>().requireView()
        portStep.requireViewById<EditText>(R.id.port_number_edit_text).setText("9000")
        portStep.requireViewById<Button>(R.id.continue_button).performClick()

        val destinationStep = step<PortForwardingRemoteDestinationHost>().requireView()
        destinationStep.requireViewById<EditText>(R.id.destination_address_edit_text).setText("localhost")
        destinationStep.requireViewById<EditText>(R.id.destination_port_edit_text).setText("3000")
        // The destination is an address and port reached from this side of the forward.
        destinationStep.requireViewById<Button>(R.id.continue_button).performClick()
        saveWithLabel("web preview")

        // Reads as server port 9000, then destination localhost:3000, then the host title.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); RuleRows.has(compose.activity, "Remote 9000 \u2192 localhost:3000 on web-gw") }
        val saved = rules.getItemListWhichNotDeleted().single()
        assertEquals("Remote Rule", saved.type)
        assertEquals(gateway, saved.hostId)
    }

    /** A step's close goes back to the step before it (the first commit's step screens), not out of the wizard. */
    @Test
    fun stepCloseGoesBackOneStep() {
        openWizard("Remote", "back-gw")
        step<PortForwardingRemoteHost>().requireView().requireViewById<Button>(R.id.select_host_button).performClick()
        pickHost("back-gw")
        // Waits for the port step to show before closing it.
        step<PortForwardingDataForRemoteRule>()
        idle()

        // The step's close control is found by its "Close" content description.
        compose.onNodeWithContentDescription("Close").performClick()
        idle()

        // The port step must leave the fragment manager.
        compose.waitUntil(20_000) { compose.activity.supportFragmentManager.fragments.none { it is PortForwardingDataForRemoteRule } }
        // The host step before it is shown again.
        step<PortForwardingRemoteHost>()
        // The empty rules list is not shown, so the close did not leave the wizard.
        assertTrue(compose.onAllNodesWithText("No port forwarding rules").fetchSemanticsNodes().isEmpty())
    }
}
