/*
 * Disconnects a port-forwarding session through the session manager singleton, converting the id's
 * sessionId with toLong first; port-forwarding grid cells receive it.
 */
package connections.presentation

import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal object PortForwardDisconnectCallback : (TypedSessionId) -> Unit {
    override fun invoke(id: TypedSessionId) {
        SessionManager.getInstance().disconnectPFSession(id.sessionId.toLong())
    }
}
