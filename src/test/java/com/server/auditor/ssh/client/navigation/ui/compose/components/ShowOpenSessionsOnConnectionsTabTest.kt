/*
 * Checks that the Connections tab's icon follows whether a terminal session is open. The plain
 * icon is found by its "Connections" content description. Its absence is taken as the sign that
 * the open-session icon has replaced it. The test opens a session on a loopback server through the
 * connection manager and waits until that session is connected. It gets output from the shell,
 * then closes the session and waits for the plain icon to come back.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * From the start: the home's Connections tab shows the plain connections icon while no session
 * is open, and the open session's icon in its place once one is.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowOpenSessionsOnConnectionsTabTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Unmerged tree, so the icon's own description is found even where the tab merges its
     * children's semantics.
     */
    private fun plainConnectionsIconShown() =
        compose.onAllNodesWithContentDescription("Connections", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun anOpenSessionTakesTheTabsIcon() {
        LoopbackSshServer(null).use { server ->
            SessionManager.getInstance().disconnectAllTerminalSessions()
            compose.waitUntil(20_000) { plainConnectionsIconShown() }
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val host = ServiceContainer.getInstance().hostMapper2.getHostById(server.saveHost(LoopbackSshServer.PASSWORD, true))!!
            // A thread-safe list, as the callback's add and the test's reads need not run on the
            // same thread.
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(host) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected session") {
                // Yields the session only once it reports connected; until then the waiter keeps
                // polling.
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }!!
            compose.waitUntil(20_000) { !plainConnectionsIconShown() }

            // The shell answers before it is closed (a session that never got output can't be closed yet).
            session.sendChars("echo open-\$((6*7))\n".toCharArray())
            // The shell works out $((6*7)) as 42. So "open-42" can only come from the shell's
            // output, not from the echoed input line, which still reads "open-$((6*7))".
            LoopbackSshServer.waitFor("the shell's answer") { if (session.terminal.text.contains("open-42")) true else null }
            // ids[0] is the id the enqueue callback handed back for this session.
            SessionManager.getInstance().disconnectTerminalSession(ids[0])
            compose.waitUntil(20_000) { plainConnectionsIconShown() }
        }
    }
}
