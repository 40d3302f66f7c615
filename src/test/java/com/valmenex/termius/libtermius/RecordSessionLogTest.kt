package com.valmenex.termius.libtermius

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import javax.crypto.spec.SecretKeySpec
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A terminal session to a saved host records its connection in the history and writes an
 * encrypted session log; when the session ends, the log gets its record with the file's checksum
 * and the history row is marked ready to upload.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordSessionLogTest {

    @Test
    fun endedSessionLeavesAHistoryRowAndALogRecord() {
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)

            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(db.hostMapper2.getHostById(hostId)!!) { ids.add(it) }
            // typed once the log writer has started (it writes the file's header), so the output is logged
            val session = LoopbackSshServer.waitFor("a connected terminal session writing its log") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected && it.logSize > 0 }
            }!!
            session.sendChars("echo logged\n".toCharArray()) // the stand-in shell has no pty
            LoopbackSshServer.waitFor("the output on the screen") { session.terminal.text.contains("logged").takeIf { it } }
            SessionManager.getInstance().disconnectAllTerminalSessions()

            val log = LoopbackSshServer.waitFor("the session log record") { runBlocking { SessionLogRepository.getInstance().getAllSessionLogs().firstOrNull() } }!!
            val history = runBlocking { LastConnectionRepository.getInstance().removeById(log.lastConnectionId) }!!
            assertEquals(hostId, history.hostLocalId)
            assertEquals(SessionLogFileStatus.READY_TO_UPLOAD, history.sessionLogFileStatus)
        }
    }
}
