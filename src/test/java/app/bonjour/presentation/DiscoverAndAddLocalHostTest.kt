package app.bonjour.presentation

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.di.ServiceContainer
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress

/**
 * The new host editor's search button opens the local devices search, which scans the
 * network (DNS-SD through NsdManager); an SSH service found and resolved shows as a device, and
 * picking it fills the editor's alias, address and port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DiscoverAndAddLocalHostTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The scan and the resolving run off the main thread: waits until [found] gives a value. */
    private fun <T : Any> waitFor(found: () -> T?): T {
        repeat(250) {
            compose.waitForIdle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun text(id: Int): String {
        var value = ""
        compose.activityRule.scenario.onActivity { value = it.findViewById<EditText>(id)!!.text.toString() }
        return value
    }

    /** Opens the new host editor's local devices search and resolves a [type] service "[name]" at 192.168.1.20:[port]. */
    private fun discover(type: String, name: String, port: Int) {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity { it.findViewById<android.view.View>(R.id.search_local_hosts_image_button)!!.performClick() }
        waitFor { compose.onAllNodesWithText("Searching for devices on the local network").fetchSemanticsNodes().firstOrNull() }

        val nsd = shadowOf(compose.activity.getSystemService(NsdManager::class.java))
        // The scan takes one type at a time, in its order (SSH, printers, Telnet): the earlier ones end first.
        for (earlier in listOf("_ssh._tcp", "_ipp._tcp").takeWhile { it != type }) {
            waitFor { nsd.getDiscoveryListeners(earlier)?.firstOrNull() }.onDiscoveryStopped(earlier)
        }
        val scan = waitFor { nsd.getDiscoveryListeners(type)?.firstOrNull() }
        val service = NsdServiceInfo().apply { serviceName = name; serviceType = type }
        scan.onServiceFound(service)
        scan.onDiscoveryStopped(type)
        waitFor { nsd.getResolveListeners(service)?.firstOrNull() }.onServiceResolved(NsdServiceInfo().apply {
            serviceName = name
            serviceType = type
            host = InetAddress.getByName("192.168.1.20")
            this.port = port
        })
        waitFor { compose.onAllNodesWithText(name).fetchSemanticsNodes().firstOrNull() }
    }

    @Test
    fun foundSshServiceIsPickedIntoTheNewHost() {
        discover("_ssh._tcp", "raspberry", 2222)
        compose.onNodeWithText("ssh 192.168.1.20 -p 2222").assertExists()
        compose.onNodeWithText("raspberry").performClick()

        waitFor { if (text(R.id.host_edit_text) == "192.168.1.20") true else null }
        assertEquals("raspberry", text(R.id.alias_edit_text))
        assertEquals("2222", text(R.id.port_edit_text))
    }

    /** A Telnet service is picked into the Telnet section (switched on, its port) and saved as the host's Telnet port. */
    @Test
    fun foundTelnetServiceIsSavedAsATelnetPort() {
        discover("_telnet._tcp", "telnet-router", 2323)
        compose.onNodeWithText("telnet-router").performClick()
        waitFor { if (text(R.id.telnet_port_edit_text) == "2323") true else null }
        assertEquals("", text(R.id.port_edit_text))
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        val db = ServiceContainer.getInstance()
        val host = waitFor { db.hostDBAdapter.itemListWhichNotDeleted.lastOrNull { it.title == "telnet-router" } }
        assertEquals(2323, db.telnetConfigDBAdapter.getItemByLocalId(host.telnetConfigId).port)
    }
}
