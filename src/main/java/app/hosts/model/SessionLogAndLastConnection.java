/*
 * Immutable pairing of a session log with its last connection record; both parts are required to
 * be non-null, and equality, hashing and the text form delegate to each part.
 */
package app.hosts.model;

import kotlin.jvm.internal.Intrinsics;

public final class SessionLogAndLastConnection {
    private final LastConnectionDbModel lastConnection;
    private final SessionLogDbModel sessionLog;

    public SessionLogAndLastConnection(SessionLogDbModel sessionLog, LastConnectionDbModel lastConnection) {
        Intrinsics.checkNotNullParameter(sessionLog, "sessionLog");
        // Both null checks run before assignment, so an instance never holds a null part and
        // hashCode needs no null guards.
        Intrinsics.checkNotNullParameter(lastConnection, "lastConnection");
        this.sessionLog = sessionLog;
        this.lastConnection = lastConnection;
    }

    public final LastConnectionDbModel getLastConnection() {
        return this.lastConnection;
    }

    public final SessionLogDbModel getSessionLog() {
        return this.sessionLog;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionLogAndLastConnection)) {
            return false;
        }
        SessionLogAndLastConnection sessionLogAndLastConnection = (SessionLogAndLastConnection) other;
        // Equal only when both the session log and the last connection compare equal through their
        // own equals.
        return Intrinsics.areEqual(this.sessionLog, sessionLogAndLastConnection.sessionLog) && Intrinsics.areEqual(this.lastConnection, sessionLogAndLastConnection.lastConnection);
    }

    @Override
    public int hashCode() {
        // The session log's hash times 31, plus the connection's hash.
        return (this.sessionLog.hashCode() * 31) + this.lastConnection.hashCode();
    }

    @Override
    public String toString() {
        return "SessionLogAndLastConnection(sessionLog=" + this.sessionLog + ", lastConnection=" + this.lastConnection + ")";
    }
}
