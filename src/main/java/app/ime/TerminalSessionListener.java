/*
 * Terminal session lifecycle callbacks. Only the connect-failure callback must be implemented; the
 * connected and disconnected callbacks default to doing nothing.
 */
package app.ime;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;

public interface TerminalSessionListener {
    default void onSessionConnected(BaseTerminalSession session) {
    }

    void onSessionConnectFailed(int prevConnectionSessionState);

    default void onSessionDisconnected(BaseTerminalSession session) {
    }
}
