/*
 * Reads the command history of a terminal session from a SessionManager. getCurrentHistory takes
 * the connection id of the currently selected connection and passes it to loadHistory. loadHistory
 * returns a copy of that connection's history commands. It returns null when the id is not a
 * terminal id, when no active connection matches, or when the connection has no history, and
 * HistoryCommandSearch treats a null list as empty.
 */
package app.history.search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.wrappers.SelectedConnectionData;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SessionHistoryLoader {
    private final SessionManager sessionManager;

    public SessionHistoryLoader(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    // Falls back to the shared SessionManager when bit 0 of the mask is set.
    public SessionHistoryLoader(SessionManager sessionManager, int defaults, DefaultConstructorMarker constructorMarker) {
        this((defaults & 1) != 0 ? defaultSessionManager() : sessionManager);
    }

    private static SessionManager defaultSessionManager() {
        SessionManager manager = SessionManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(manager, "getInstance(...)");
        return manager;
    }

    public final List<String> getCurrentHistory() {
        // The selected connection is read through a chain of getters with no null checks;
        // loadHistory deals with ids that are not terminal ids.
        TypedSessionId connectionId = this.sessionManager.terminalSessionHelper.getSelectedConnectionStyle().getValue().getConnectionId();
        return this.loadHistory(connectionId);
    }

    public final List<String> loadHistory(TypedSessionId sessionId) {
        TypedSessionId.Terminal terminalId;
        // instanceof is false both for null and for other TypedSessionId kinds, so both fall
        // through to the null return.
        if (sessionId instanceof TypedSessionId.Terminal) {
            terminalId = (TypedSessionId.Terminal) sessionId;
        } else {
            terminalId = null;
        }

        if (terminalId != null) {
            ActiveConnection activeConnection = this.sessionManager.getActiveConnection(terminalId.getSessionId());
            if (activeConnection != null) {
                List<String> historyCommands = activeConnection.getHistoryCommands();
                if (historyCommands != null) {
                    // toList builds a new list, so the caller gets a snapshot that later changes
                    // to the connection's history do not affect.
                    return CollectionsKt.toList(historyCommands);
                }
            }
        }

        return null;
    }
}
