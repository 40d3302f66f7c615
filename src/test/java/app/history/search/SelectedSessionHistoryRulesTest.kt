package app.history.search

import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * J19's history panel reads an open terminal session's history as a copy; other kinds of session
 * and closed ones have none.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectedSessionHistoryRulesTest {

    @Test
    fun onlyAnOpenTerminalSessionHasAHistoryAndItIsACopy() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val host = ServiceContainer.getInstance().hostMapper2.getHostById(server.saveHost(LoopbackSshServer.PASSWORD, true))!!
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(host) { ids.add(it) }
            val session = LoopbackSshServer.waitFor("a connected session") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }!!
            // The session's history as the engine's fetch fills it, stored on the connection as its metadata step does.
            session.history.addAll(listOf("ls -la", "uptime"))
            SessionManager.getInstance().getActiveConnection(ids[0])!!.historyCommands = session.history

            val loader = SessionHistoryLoader(SessionManager.getInstance())
            val history = loader.loadHistory(TypedSessionId.Terminal(ids[0], ConnectionType.ssh))
            session.history.add("later")
            assertEquals(listOf("ls -la", "uptime"), history)
            assertNull(loader.loadHistory(TypedSessionId.Sftp(ids[0])))
            assertNull(loader.loadHistory(TypedSessionId.Terminal(ids[0] + 1000, ConnectionType.ssh)))
            assertNull(loader.loadHistory(null))
            SessionManager.getInstance().disconnectAllTerminalSessions()
        }
    }
}
