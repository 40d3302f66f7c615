/*
 * Builds a port-forwarding session around a transport from the factory and registers it under its
 * connection id. It then updates the session storage notification and tells the session manager's
 * port-forwarding and terminal helpers that the connections changed.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;

import app.session3.SessionRegistry;

import connection.SessionCreator;
import connection.TransportFactory;

public final class PortForwardingSessionCreator extends SessionCreator {
    public static final int $stable = 8;

    public PortForwardingSessionCreator(long connectionId, TransportFactory sessionTransportFactory) {
        super(connectionId, sessionTransportFactory);
    }

    @Override
    protected PortForwardingSession createImpl(long connectionId, TransportFactory creator) {
        SessionTransport createdTransport = creator.create();
        // The factory has to produce a PortForwardingSessionTransport, and any other transport
        // fails here with ClassCastException.
        PortForwardingSessionTransport sessionTransport = (PortForwardingSessionTransport) createdTransport;
        PortForwardingSession session = new PortForwardingSession(sessionTransport);
        // The long id is narrowed to int for the registry, so ids outside the int range wrap:
        // 4294967297 becomes 1.
        SessionRegistry.INSTANCE.putPortForwardingSession((int) connectionId, session);
        SessionStorageService sessionStorageService = SessionManager.getInstance().mSessionStorageService;
        // The notification update is skipped while the session manager's storage service is null,
        // but the helpers below are notified either way.
        if (sessionStorageService != null) {
            sessionStorageService.updateNotification(NotificationType.NOTIFICATION_START_PORT_FORWARDING);
        }

        SessionManager.getInstance().portForwardingSessionHelper.notifyConnectionsChanged();
        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
        return session;
    }
}
