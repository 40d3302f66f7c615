/*
 * Bundles a Connection, its BaseTerminalSession, an int position and the SessionOwner into one
 * holder with public final fields. The constructor only copies its arguments, with no checks, so
 * nulls and any position value are stored as given.
 */
package app.terminal.session;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.server.auditor.ssh.client.models.connections.Connection;

import app.owner.SessionOwner;

public class ConnectionSession {
    public final Connection connection;
    public final BaseTerminalSession session;
    public final int position;
    public final SessionOwner owner;

    public ConnectionSession(
            SessionOwner owner,
            Connection connection,
            BaseTerminalSession baseTerminalSession,
            int position
    ) {
        this.connection = connection;
        this.session = baseTerminalSession;
        this.position = position;
        this.owner = owner;
    }
}
