/*
 * Ties each reason for updating the sessions notification to the string resource of its ticker
 * text, read through getTickerTextId; the constants carry no other state.
 */
package com.server.auditor.ssh.client.session.service.notification;

import com.server.auditor.ssh.client.R;

/**
 * Why the sessions notification is updated, with the ticker text it shows for it.
 */
public enum NotificationType {
    /**
     * 0 is not a string resource id, so there is no ticker text to resolve, and asking Resources
     * for it throws Resources.NotFoundException.
     */
    NOTIFICATION_NONE(0),
    NOTIFICATION_START_CONNECTION(R.string.notification_ticker_start_connection),
    NOTIFICATION_CONNECTION_CLOSED(R.string.notification_ticker_connection_closed),
    NOTIFICATION_START_PORT_FORWARDING(R.string.notification_ticker_start_port_forwarding),
    NOTIFICATION_STOP_PORT_FORWARDING(R.string.notification_ticker_stop_port_forwarding),
    NOTIFICATION_START_SFTP_SESSION(R.string.notification_ticker_start_sftp_session),
    NOTIFICATION_STOP_SFTP_SESSION(R.string.notification_ticker_stop_sftp_session),
    NOTIFICATION_DESTROY_SERVICE(R.string.notification_ticker_destroy_service);

    private final int tickerTextId;

    NotificationType(int tickerTextId) {
        this.tickerTextId = tickerTextId;
    }

    public int getTickerTextId() {
        return tickerTextId;
    }
}
