/*
 * Produces a copy of the connection behind a session id, for reuse elsewhere. The terminal
 * session's active connection is tried first, then the SFTP session's connection.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;

import app.session3.SftpConnectionHolder;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.models.connections.Connection;

public final class ConnectionLookup {
    private final SessionManager sessionManager;

    public ConnectionLookup(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    /**
     * Returns null when neither lookup finds a connection. Otherwise the UUID is cleared on the
     * object cloneConnection returns, and that object is the result.
     */
    public final Connection getConnectionCopy(int sessionId) {
        Connection activeConnection ;
        activeConnection = this.sessionManager.getActiveConnection(sessionId);
        if (activeConnection == null) {
            SftpConnectionHolder libTermiusSftpSession = this.sessionManager.getLibTermiusSftpSession(sessionId);
            activeConnection = libTermiusSftpSession != null ? libTermiusSftpSession.getConnection() : null;
            if (activeConnection == null) {
                return null;
            }
        }
        Connection cloneConnection = activeConnection.cloneConnection();
        cloneConnection.setUUID(null);
        return cloneConnection;
    }
}
