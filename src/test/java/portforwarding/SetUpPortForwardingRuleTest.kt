package portforwarding

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import app.di.ServiceContainer
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPort
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J45: the rules list's add action opens the wizard; a dynamic rule gets its local port (a port out
 * of range is refused), the host it runs through and a label, and is saved and listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SetUpPortForwardingRuleTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private inline fun <reified T : Fragment> step(): T {
        compose.waitUntil(5000) {
            compose.activity.supportFragmentManager.fragments.any { it is T && it.view != null }
        }
        return compose.activity.supportFragmentManager.fragments.first { it is T } as T
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    @Test
    fun dynamicRuleIsSetUpWithTheWizard() {
        val container = ServiceContainer.getInstance()
        val rules = container.getPFRulesDBAdapter()
        rules.getItemListWhichNotDeleted().forEach { rules.removeItemByLocalId(it.id) }
        val gateway = container.getHostDBAdapter().add(HostDBModel().apply { title = "gateway"; address = "10.0.0.9" })

        compose.onNodeWithText("Port Forwarding").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("No port forwarding rules").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("New rule").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Dynamic").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dynamic").performClick()
        compose.onNodeWithText("Continue").performClick()

        val portStep = step<PortForwardingDynamicRuleLocalPort>().requireView()
        val port = portStep.requireViewById<EditText>(R.id.local_port_edit_text)
        val continueButton = portStep.requireViewById<Button>(R.id.continue_button)
        port.setText("70000")
        idle()
        assertFalse(continueButton.isEnabled)
        assertNotNull(portStep.requireViewById<TextInputLayout>(R.id.local_port_layout).error)
        port.setText("1080")
        portStep.requireViewById<EditText>(R.id.bind_address_edit_text).setText("127.0.0.1")
        idle()
        assertNull(portStep.requireViewById<TextInputLayout>(R.id.local_port_layout).error)
        continueButton.performClick()

        step<PortForwardingDynamicRuleIntermediateHost>().requireView().requireViewById<Button>(R.id.select_host_button).performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("gateway").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("gateway").performClick()

        val labelStep = step<PortForwardingLabelForRule>().requireView()
        labelStep.requireViewById<EditText>(R.id.label_text_edit).setText("socks proxy")
        labelStep.requireViewById<Button>(R.id.done_button).performClick()

        compose.waitUntil(5000) { compose.onAllNodesWithText("socks proxy").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dynamic 1080 on gateway").assertExists()
        val saved = rules.getItemListWhichNotDeleted().single()
        assertEquals("Dynamic Rule", saved.type)
        assertEquals(gateway, saved.hostId)
        assertEquals(1080, saved.localPort)
        assertEquals("127.0.0.1", saved.boundAddress)
        assertEquals("socks proxy", saved.label)
    }
}
