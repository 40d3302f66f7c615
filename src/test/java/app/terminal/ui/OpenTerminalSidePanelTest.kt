/*
 * Opens a terminal session against a loopback SSH server and launches TerminalActivity on it in a
 * 1280dp-wide landscape window, which gives the tab bar its side panel button. The button is found
 * by its content description, which switches between the show and hide strings. Each wait for the
 * other description confirms the tap took effect before the panel's visibility is read. The panel
 * starts gone, becomes visible after the first tap, and is gone again after the second.
 */
package app.terminal.ui

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * On a tablet-wide window the terminal screen's tab bar has the side panel button: a tap opens
 * the side panel beside the terminal, a second tap closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
class OpenTerminalSidePanelTest {

    /**
     * The empty rule attaches to the activity ActivityScenario launches, so the tab bar's Compose
     * nodes can be queried.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTabBarButtonOpensAndClosesTheSidePanel() {
        // use closes the loopback server when the block ends, after the sessions are disconnected.
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            // The session id arrives in a callback, and a copy-on-write list lets the polling read
            // it while the callback adds to it.
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // Waits for a connected session and a successful request in the recent connections
            // store, so the screen opens on a finished connection.
            LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }!!

            // The session id goes to TerminalActivity under the parameter_history extra.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                val context = ApplicationProvider.getApplicationContext<android.content.Context>()
                // The descriptions are read from resources, so the lookups match whatever the
                // strings hold.
                val show = context.getString(R.string.tab_side_panel_show_content_description)
                val hide = context.getString(R.string.tab_side_panel_hide_content_description)
                // The view is read on the main thread through onActivity. The -1 start value
                // matches no View visibility constant, so a block that never ran fails the
                // assertions.
                fun panelVisibility(): Int {
                    var visibility = -1
                    scenario.onActivity { visibility = it.findViewById<ComposeView>(R.id.tablet_side_panel)!!.visibility }
                    return visibility
                }
                // This wait also covers the tab bar's first render, since the show button exists
                // only once the bar is drawn.
                compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(show).fetchSemanticsNodes().isNotEmpty() }
                assertEquals(View.GONE, panelVisibility())
                // The button swaps to the hide description once the panel is open, and the next
                // wait relies on that.
                compose.onAllNodesWithContentDescription(show).onFirst().performClick()
                compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(hide).fetchSemanticsNodes().isNotEmpty() }
                assertEquals(View.VISIBLE, panelVisibility())
                // The same button, now described as hide, closes the panel.
                compose.onAllNodesWithContentDescription(hide).onFirst().performClick()
                compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(show).fetchSemanticsNodes().isNotEmpty() }
                assertEquals(View.GONE, panelVisibility())
            }
            // Sessions are disconnected inside the use block, before the loopback server is
            // closed.
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }
}
