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
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J10's proxy: the host editor's proxy row opens the proxy editor; the proxy set there (type,
 * address, port, username) goes back to the editor, is saved with the host's SSH settings, and is
 * there again when the host is reopened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SetProxyOnHostTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun <T : View> view(id: Int): T {
        var view: T? = null
        compose.activityRule.scenario.onActivity { view = it.findViewById(id) }
        return view!!
    }

    private fun type(id: Int, text: String) {
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(id)!!.setText(text) }
    }

    @Test
    fun proxySetOnAHostIsSavedAndShownWhenReopened() {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        type(R.id.alias_edit_text, "behind-proxy")
        type(R.id.host_edit_text, "10.0.0.21")
        compose.activityRule.scenario.onActivity { it.findViewById<TextView>(R.id.ssh_proxy_text_view)!!.performClick() }
        compose.onNodeWithText("New proxy").assertExists()
        type(R.id.address_edit_text, "127.0.0.1")
        type(R.id.port_edit_text, "1080")
        type(R.id.username_edit_text, "proxyuser")
        // SOCKS4 is not offered for a new proxy: the shown rows are HTTP and SOCKS5.
        val spinner = view<Spinner>(R.id.choose_proxy_type)
        assertEquals(listOf("HTTP", "SOCKS5"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        compose.activityRule.scenario.onActivity { spinner.setSelection(1) }
        compose.waitForIdle()
        // The proxy editor's top bar: back, then the check.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("New Host").assertExists()
        assertEquals("socks://127.0.0.1:1080", view<TextView>(R.id.ssh_proxy_text_view).text.toString())
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("behind-proxy").fetchSemanticsNodes().isNotEmpty() }

        val db = ServiceContainer.getInstance()
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.21" }
        val proxy = db.proxyDBAdapter.getItemByLocalId(db.sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).proxyId)
        assertEquals(listOf("socks", "127.0.0.1", 1080), listOf(proxy.type, proxy.host, proxy.port))
        assertEquals("proxyuser", db.identityDBAdapter.getItemByLocalId(proxy.identityId).username)

        compose.onNodeWithText("behind-proxy").performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        assertEquals("socks://127.0.0.1:1080", view<TextView>(R.id.ssh_proxy_text_view).text.toString())
    }

    /**
     * The save refuses a proxy without an address or without a valid port, and the editor stays
     * open; a saved SOCKS4 proxy shows SOCKS4 among the types, selected, and stays SOCKS4.
     */
    @Test
    fun proxyWithoutAddressOrPortIsRefusedAndASavedSocks4ProxyKeepsItsType() {
        val db = ServiceContainer.getInstance()
        val proxyId = db.proxyDBAdapter.add(ProxyDBModel("socks4", "127.0.0.1", 1081))
        val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { this.proxyId = proxyId })
        db.hostDBAdapter.add(HostDBModel().apply { title = "old-proxy"; address = "10.0.0.22"; sshConfigId = configId })

        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithText("old-proxy").performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        assertEquals("socks4://127.0.0.1:1081", view<TextView>(R.id.ssh_proxy_text_view).text.toString())
        compose.activityRule.scenario.onActivity { it.findViewById<TextView>(R.id.ssh_proxy_text_view)!!.performClick() }
        compose.onNodeWithText("Edit proxy").assertExists()
        val spinner = view<Spinner>(R.id.choose_proxy_type)
        assertEquals(listOf("HTTP", "SOCKS4", "SOCKS5"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        assertEquals("SOCKS4", spinner.selectedItem)

        type(R.id.address_edit_text, "")
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("Edit proxy").assertExists()
        assertNotNull(view<com.google.android.material.textfield.TextInputLayout>(R.id.address_input_layout).error)
        type(R.id.address_edit_text, "127.0.0.2")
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
        val saved = db.proxyDBAdapter.getItemByLocalId(proxyId)
        assertEquals(listOf("socks4", "127.0.0.2", 1082), listOf(saved.type, saved.host, saved.port))
    }
}
