/*
 * Forwards each id unchanged to the wrapped action. For terminal cells, that action leads to
 * onSelectConnectionId.
 */
package connections.presentation

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal class TerminalForwardCallback(
    private val action: (TypedSessionId) -> Unit,
) : (TypedSessionId) -> Unit {
    override fun invoke(id: TypedSessionId) {
        action(id)
    }
}
