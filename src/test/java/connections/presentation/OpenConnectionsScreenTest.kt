package connections.presentation

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * From the program's start: the home's Connections tab (MainActivity's navigation bar) opens
 * the connections screen (ConnectionsNavHost, ConnectionsScreen), which shows an open session's
 * cell; tapping the cell opens its terminal.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class OpenConnectionsScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val ours = CopyOnWriteArrayList<Int>()

    @Before
    fun setUp() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
    }

    /** The session leaves its session log and the host its rows behind them: drop them. */
    @After
    fun dropSessionLogs() {
        val logs = SessionLogRepository.getInstance()
        for (i in 0 until 100) {
            if (runBlocking { logs.getAllSessionLogs() }.size >= ours.size) break
            Thread.sleep(50)
        }
        runBlocking { logs.clearAll() }
        // Its host, identity and known host go with the database, as other tests count what they save.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun openSessionShowsInTheConnectionsScreen() {
        LoopbackSshServer(null).use { server ->
            val host = ServiceContainer.getInstance().hostMapper2.getHostById(server.saveHost(LoopbackSshServer.PASSWORD, true))!!
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(host) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected session") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }!!
            ours.add(ids[0])
            // The shell answers before it is closed (a session that never got output can't be closed yet).
            session.sendChars("echo open-$((6*7))\n".toCharArray())
            LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("open-42")) true else null }

            val app = ApplicationProvider.getApplicationContext<Application>()
            compose.onNodeWithText("Connections").performClick()
            compose.waitUntil(10000) { compose.onAllNodesWithText(host.alias).fetchSemanticsNodes().isNotEmpty() }
            while (shadowOf(app).nextStartedActivity != null) Unit

            compose.onAllNodesWithText(host.alias).onFirst().performClick()
            compose.waitForIdle()
            assertEquals(TerminalActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

            SessionManager.getInstance().disconnectTerminalSession(ids[0])
            LoopbackSshServer.waitFor("the session closed") { if (SessionManager.getInstance().getTerminalSession(ids[0]) == null) true else null }
        }
    }

    /**
     * With no open session the screen shows its empty view with the start shortcuts; once there are
     * hosts, its add-host shortcut is left out.
     */
    @Test
    fun noOpenSessionShowsTheEmptyView() {
        LoopbackSshServer(null).use { server ->
            server.saveHost(LoopbackSshServer.PASSWORD, true)
            SessionManager.getInstance().disconnectAllTerminalSessions()

            compose.onNodeWithText("Connections").performClick()
            compose.waitUntil(10000) { compose.onAllNodesWithText("No active connections").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Local terminal").assertExists()
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Add host").fetchSemanticsNodes().isEmpty() }
        }
    }
}
