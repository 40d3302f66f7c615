/*
 * Disconnects an SFTP session through the session manager singleton, passing the sessionId as a
 * Long and true as the second argument.
 */
package connections.presentation

import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal object SftpDisconnectCallback : (TypedSessionId) -> Unit {
    override fun invoke(id: TypedSessionId) {
        SessionManager.getInstance().disconnectSftpSession(id.sessionId.toLong(), true)
    }
}
