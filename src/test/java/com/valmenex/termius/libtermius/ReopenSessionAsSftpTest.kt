/*
 * Walks a terminal tab's menu to a new SFTP session and checks the screen that follows. A saved
 * host connects first, its tab is renamed so the compose rule can find it by text, and the SFTP
 * holder keys present at that point are kept, so the new session is found as the first key not
 * among them. Robolectric records started activities instead of launching them, so each start is
 * read off the shadow and passed by hand to onNewIntent or to a fresh ActivityScenario.
 */
package com.valmenex.termius.libtermius

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import app.session3.SessionRegistry
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * Reopen as SFTP: on the terminal screen, "Open SFTP" in a terminal tab's menu (long press)
 * opens an SFTP session to the same host, and the terminal screen it starts shows that session's
 * SFTP page with the host's files.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReopenSessionAsSftpTest {

    /**
     * An empty compose rule reads whatever compose content the activities launched below show.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * True as soon as any node carries the text; used as the condition that waitUntil polls.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun openSftpInATabsMenuOpensTheSftpPageForItsHost() {
        LoopbackSshServer(null).use { server ->
            Files.write(server.root.resolve("reopened.txt"), "hello".toByteArray())
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val start = Robolectric.buildActivity(MainActivity::class.java).setup()
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().hostMapper2.getHostById(hostId)!!) { ids.add(it) }
            LoopbackSshServer.waitFor("a connected session") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }
            // The new title gives the tab a fixed text to find and long-press.
            HomeScreenViewModel().renameConnection(TypedSessionId.Terminal(ids[0], ConnectionType.ssh), "shell box")
            // toSet copies the keys held now; keys added later are not in it.
            val before = SessionRegistry.instance.sftpHolderKeys.toSet()
            // The home gives way to the terminal screen.
            start.pause().stop().destroy()

            // The "parameter_history" extra carries the terminal session id, the same extra later
            // checked for the SFTP key.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            var started: Intent? = null
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                compose.waitUntil(20_000) { shows("shell box") }
                compose.onAllNodesWithText("shell box").onFirst().performTouchInput { longClick() }
                compose.waitUntil(10_000) { shows("Open SFTP") }
                compose.onAllNodesWithText("Open SFTP").onFirst().performClick()

                // Any key absent from the earlier copy belongs to the session the menu started;
                // its Int form is the session id.
                val key = LoopbackSshServer.waitFor("the SFTP session") {
                    SessionRegistry.instance.sftpHolderKeys.firstOrNull { it !in before }
                }!!
                // The SFTP session's connection belongs to the same saved host as the terminal
                // tab.
                assertEquals(hostId, SessionManager.getInstance().getLibTermiusSftpSession(key.toInt())!!.connection!!.hostId)
                compose.waitUntil(20_000) {
                    // nextStartedActivity removes the intent it returns, so once found it is kept
                    // through the elvis and not overwritten by a later null.
                    scenario.onActivity { started = started ?: shadowOf(it).nextStartedActivity }
                    started != null
                }
                assertEquals(TerminalActivity::class.java.name, started!!.component!!.className)
                assertEquals(key.toInt(), started!!.getIntExtra("parameter_history", -1))
                // The terminal screen is on top, so the start reaches it as a new intent: it starts afresh.
                scenario.onActivity {
                    // The new intent makes this screen finish and start afresh, and that second
                    // start is read off the shadow in turn.
                    it.onNewIntent(started!!)
                    assertTrue(it.isFinishing)
                    started = shadowOf(it).nextStartedActivity
                }
                // The restarted screen's intent still carries the SFTP session's key.
                assertEquals(key.toInt(), started!!.getIntExtra("parameter_history", -1))
            }
            // The screen it starts shows the SFTP page, listing the host's files.
            ActivityScenario.launch<TerminalActivity>(started!!).use {
                compose.waitUntil(20_000) { shows("reopened.txt") }
            }
            // SFTP sessions are closed before terminal ones; once no terminal id remains, the
            // session logs they left are cleared.
            SessionManager.getInstance().disconnectAllSftpSessions()
            SessionManager.getInstance().disconnectAllTerminalSessions()
            LoopbackSshServer.waitFor("the sessions ended") { if (SessionManager.getInstance().terminalSessionIds.isEmpty()) true else null }
            runBlocking { SessionLogRepository.getInstance().clearAll() }
        }
    }
}
