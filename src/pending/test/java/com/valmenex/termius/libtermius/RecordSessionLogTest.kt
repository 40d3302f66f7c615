package com.valmenex.termius.libtermius

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import stubs.keystore.AndroidKeyStoreStandIn
import javax.crypto.spec.SecretKeySpec
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.server.auth.UserAuthNoneFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * J47: a terminal session to a saved host records its connection in the history and writes an
 * encrypted session log; when the session ends, the log gets its record with the file's checksum
 * and the history row is marked ready to upload. The server lets the user in without a password
 * (the saved password does not reach the SSH options yet: P13).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordSessionLogTest {

    @Test
    fun endedSessionLeavesAHistoryRowAndALogRecord() {
        LoopbackSshServer(listOf(UserAuthNoneFactory.INSTANCE)).use { server ->
            AndroidKeyStoreStandIn.install()
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val identityId = db.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "tester", false))
            val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port() })
            db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
            val hostId = db.hostDBAdapter.add(HostDBModel().apply { title = "loopback"; address = "127.0.0.1"; sshConfigId = configId })
            val hostKey = server.sshd.keyPairProvider.loadKeys(null).first().public
            db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port()}", PublicKeyEntry.toString(hostKey)))

            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(db.hostMapper2.getHostById(hostId)!!) { ids.add(it) }
            val session = waitFor("a connected terminal session") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }
            session.sendChars("echo logged\r".toCharArray())
            Thread.sleep(1500)
            SessionManager.getInstance().disconnectAllTerminalSessions()

            val log = waitFor("the session log record") { runBlocking { SessionLogRepository.getInstance().getAllSessionLogs().firstOrNull() } }
            val history = runBlocking { LastConnectionRepository.getInstance().removeById(log.lastConnectionId) }!!
            assertEquals(hostId, history.hostLocalId)
            assertEquals(SessionLogFileStatus.READY_TO_UPLOAD, history.sessionLogFileStatus)
        }
    }

    private fun <T> waitFor(what: String, check: () -> T?): T {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            check()?.let { return it }
            Thread.sleep(50)
        }
        fail("no $what")
        throw AssertionError()
    }
}
