/*
 * Opens the active terminal session for an id through the connection manager, using the stored
 * Context. GridItemContent hands it to SFTP cells.
 */
package connections.presentation

import android.content.Context
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal class ContextTerminalOpener(
    private val context: Context,
) : (TypedSessionId) -> Unit {
    override fun invoke(id: TypedSessionId) {
        TerminalConnectionManager.openActiveTerminalSession(context, id.sessionId)
    }
}
