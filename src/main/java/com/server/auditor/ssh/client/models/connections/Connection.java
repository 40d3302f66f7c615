package com.server.auditor.ssh.client.models.connections;

import com.server.auditor.ssh.client.models.BaseConnection;

/**
 * A connection to open: its protocol and the saved host it was made from (null or 0 for a quick
 * connection that is not saved).
 */
public class Connection extends BaseConnection {
    private ConnectionType type;
    private Long hostId;

    public ConnectionType getType() {
        return type;
    }

    public void setType(ConnectionType type) {
        this.type = type;
    }

    public Long getHostId() {
        return hostId;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }
}
