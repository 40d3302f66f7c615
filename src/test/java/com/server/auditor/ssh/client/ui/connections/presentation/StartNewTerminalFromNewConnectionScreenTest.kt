package com.server.auditor.ssh.client.ui.connections.presentation

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import javax.crypto.spec.SecretKeySpec

/**
 * From the program's start: the connections screen's quick connect bar opens the
 * new-connection dialog (NewConnectionScreen over its view model); a saved host picked in its list
 * starts a terminal session to it and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class StartNewTerminalFromNewConnectionScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
    }

    /** The session leaves its session log and the host its rows behind them: drop them. */
    @After
    fun dropSessionLogs() {
        val logs = SessionLogRepository.getInstance()
        for (i in 0 until 100) {
            if (runBlocking { logs.getAllSessionLogs() }.isNotEmpty()) break
            Thread.sleep(50)
        }
        runBlocking { logs.clearAll() }
        // Its host, identity and known host go with the database, as other tests count what they save.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun pickedHostOpensATerminalSession() {
        LoopbackSshServer(null).use { server ->
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val hosts = ServiceContainer.getInstance().hostDBAdapter
            hosts.editByLocalId(hostId, hosts.getItemByLocalId(hostId).apply { title = "new-connection-box" })
            val before = SessionManager.getInstance().terminalSessionIds.toSet()

            compose.onNodeWithText("Connections").performClick()
            compose.onNodeWithText("ssh user@hostname -p 22").performClick()
            // The host is listed in the dialog (the connections screen behind it lists it too).
            val inDialog = hasText("new-connection-box") and hasAnyAncestor(isDialog())
            compose.waitUntil(10000) { compose.onAllNodes(inDialog).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("New connection").assertExists()
            compose.onAllNodes(inDialog).onFirst().performClick()

            val session = LoopbackSshServer.waitFor("a connected session") {
                (SessionManager.getInstance().terminalSessionIds - before).firstOrNull()
                    ?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }!!
            val id = (SessionManager.getInstance().terminalSessionIds - before).first()
            // Picking the host closed the dialog: the home's new-connection prompt is down.
            var home: HomeScreenViewModel? = null
            compose.activityRule.scenario.onActivity { home = ViewModelProvider(it)[HomeScreenViewModel::class.java] }
            assertFalse(home!!.showStartNewTerminalConnection.value)
            // The shell answers before it is closed (a session that never got output can't be closed yet).
            session.sendChars("echo new-$((6*7))\n".toCharArray())
            LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("new-42")) true else null }
            SessionManager.getInstance().disconnectTerminalSession(id)
            LoopbackSshServer.waitFor("the session closed") { if (SessionManager.getInstance().getTerminalSession(id) == null) true else null }
        }
    }
}
