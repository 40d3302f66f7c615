package app.bonjour.presentation

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
 * J30: the new host editor's search button opens the local devices search, which scans the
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

    @Test
    fun foundSshServiceIsPickedIntoTheNewHost() {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity { it.findViewById<android.view.View>(R.id.search_local_hosts_image_button)!!.performClick() }
        waitFor { compose.onAllNodesWithText("Searching for devices on the local network").fetchSemanticsNodes().firstOrNull() }

        val nsd = shadowOf(compose.activity.getSystemService(NsdManager::class.java))
        val scan = waitFor { nsd.getDiscoveryListeners("_ssh._tcp")?.firstOrNull() }
        val service = NsdServiceInfo().apply { serviceName = "raspberry"; serviceType = "_ssh._tcp" }
        scan.onServiceFound(service)
        scan.onDiscoveryStopped("_ssh._tcp")
        waitFor { nsd.getResolveListeners(service)?.firstOrNull() }.onServiceResolved(NsdServiceInfo().apply {
            serviceName = "raspberry"
            serviceType = "_ssh._tcp"
            host = InetAddress.getByName("192.168.1.20")
            port = 2222
        })

        waitFor { compose.onAllNodesWithText("raspberry").fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithText("ssh 192.168.1.20 -p 2222").assertExists()
        compose.onNodeWithText("raspberry").performClick()

        waitFor { if (text(R.id.host_edit_text) == "192.168.1.20") true else null }
        assertEquals("raspberry", text(R.id.alias_edit_text))
        assertEquals("2222", text(R.id.port_edit_text))
    }
}
