/*
 * Forwards each id unchanged to the wrapped action. For port-forwarding cells, that action leads
 * to onSelectConnectionId.
 */
package connections.presentation

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal class PortForwardForwardCallback(
    private val action: (TypedSessionId) -> Unit,
) : (TypedSessionId) -> Unit {
    override fun invoke(id: TypedSessionId) {
        action(id)
    }
}
