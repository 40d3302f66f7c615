/*
 * Opens SFTP sessions for several connections in parallel and reports one only when all of them
 * succeed. connectSftp turns SessionManager's listener callbacks into a suspending result, and
 * connectAll runs it for each connection, waits for every result, then either disconnects the
 * partial set or passes the first session's id on.
 */
package app.session2

import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.terminal.sessions.common.base.BaseTerminalSession
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.Connection
import app.ime.TerminalSessionListener
import hostconfig.HostConfigurator
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SftpConnector(
    private val sessionManager: SessionManager
) {

    private suspend fun connectSftp(connection: Connection): FileSystemSession? {
        return suspendCancellableCoroutine { continuation ->
            if (connection is Host) {
                // Only Host connections are configured before connecting; other Connection types
                // go straight to the session manager.
                HostConfigurator.configure(connection)
            }
            sessionManager.connectSftpSession(connection, object : TerminalSessionListener {

                override fun onSessionConnected(session: BaseTerminalSession?) {
                    // Guards against resuming twice or after cancellation, so only the first
                    // success or failure callback delivers a result.
                    if (continuation.isActive) {
                        // A connected session that is not a FileSystemSession yields null, like a
                        // failure.
                        continuation.resume(session as? FileSystemSession)
                    }
                }

                override fun onSessionConnectFailed(resultCode: Int) {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }

                // A disconnect before any connect callback leaves the coroutine suspended until it
                // is cancelled.
                override fun onSessionDisconnected(session: BaseTerminalSession?) {
                    //no resume
                }
            })
        }
    }

    suspend fun connectAll(connections: List<Connection>, onConnected: (suspend (Int) -> Unit)) {
        if (connections.isEmpty()) return
        // All attempts finish before results are checked, and awaitAll keeps input order.
        val sessions = coroutineScope {
            connections
                    .map { connection ->
                        async {
                            connectSftp(connection)
                        }
                    }
                    .awaitAll()
        }
        // The main session is the first list entry, not the first to connect: for [A, B], A's id
        // is reported.
        val mainSessionId = sessions.firstOrNull()

        // Report nothing unless every connection succeeded; the sessions that did connect are
        // disconnected so none is left open.
        if (sessions.any { it == null }) {
            sessions.forEach { it?.let { session -> sessionManager.disconnectSftpSession(session.sessionId, true) } }
            return
        }

        if (mainSessionId != null) {
            onConnected(mainSessionId.sessionId.toInt())
        }
    }
}
