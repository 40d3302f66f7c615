/*
 * Ignores the session id; port-forwarding cells get it where no action is wanted.
 */
package connections.presentation

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

internal object NoOpSessionCallback : (TypedSessionId) -> Unit {
    override fun invoke(id: TypedSessionId) {
    }
}
