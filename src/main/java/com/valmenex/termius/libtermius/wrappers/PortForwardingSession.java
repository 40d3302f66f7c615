/*
 * Presents a port-forwarding transport as a background session by passing the transport's connect,
 * disconnect and failure callbacks on to the base session's notify methods. Successful connect
 * processing does nothing here, so connect notifications come only from the transport listener.
 * Disconnect is notified both from that listener and after disconnect processing succeeds.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.terminal.transport.common.base.SessionTransport;

import sessiontype.SessionType;

public final class PortForwardingSession extends BaseTerminalSession {
    public static final int $stable = 8;
    private final SessionTransport.StateListener onPfSessionTransportChanged;

    public PortForwardingSession(PortForwardingSessionTransport sessionTransport) {
        super(SessionType.Background, sessionTransport);
        // The listener is kept in a field and installed on the transport at the end of the
        // constructor, so no transport callback reaches this session before then.
        this.onPfSessionTransportChanged = new SessionTransport.StateListener() {
            @Override
            public void onConnected() {
                PortForwardingSession.this.notifyOnConnect();
            }

            @Override
            public void onDisconnected() {
                PortForwardingSession.this.notifyOnDisconnect();
            }

            @Override
            public void onFail(int type, int code, String reason) {
                PortForwardingSession.this.notifyFailed(type, code, reason);
            }
        };
        sessionTransport.setOnSessionTransportStateChanged(this.onPfSessionTransportChanged);
    }

    @Override
    protected void onConnectProcessingFailed(int type, int code, String reason) {
        this.notifyFailed(type, code, reason);
    }

    protected void onConnectProcessingSuccessful() {
    }

    @Override
    protected void onDisconnectProcessingSuccessful() {
        this.notifyOnDisconnect();
    }
}
