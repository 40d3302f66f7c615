/*
 * Mutable pair of a terminal session and its active connection, both null until set, with no
 * locking of its own. SessionRegistry stores instances of it by index.
 */
package app.session3;

import app.terminal.TerminalSession;

import com.server.auditor.ssh.client.models.ActiveConnection;

public class ActiveConnectionHolder {
    private TerminalSession session;
    private ActiveConnection activeConnection;

    public ActiveConnection getActiveConnection() {
        return this.activeConnection;
    }

    public TerminalSession getSession() {
        return this.session;
    }

    public void setActiveConnection(ActiveConnection activeConnection) {
        this.activeConnection = activeConnection;
    }

    public void setSession(TerminalSession terminalSession) {
        this.session = terminalSession;
    }
}
