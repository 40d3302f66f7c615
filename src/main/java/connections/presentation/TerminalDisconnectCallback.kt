/*
 * Disconnects a terminal session through the session manager singleton, passing the sessionId
 * unchanged; terminal grid cells receive it.
 */
package connections.presentation

import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal object TerminalDisconnectCallback : (TypedSessionId) -> Unit {
    override fun invoke(id: TypedSessionId) {
        SessionManager.getInstance().disconnectTerminalSession(id.sessionId)
    }
}
