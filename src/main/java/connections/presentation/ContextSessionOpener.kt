/*
 * Opens the active terminal session for an id through the connection manager, using the Context
 * captured at construction. Terminal grid cells receive it.
 */
package connections.presentation

import android.content.Context
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal class ContextSessionOpener(
    private val context: Context,
) : (TypedSessionId) -> Unit {
    override fun invoke(id: TypedSessionId) {
        TerminalConnectionManager.openActiveTerminalSession(context, id.sessionId)
    }
}
