package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;
import com.server.auditor.ssh.client.models.connections.Connection;

/**
 * A connection of an open session, with what the session adds: its state, its history record,
 * the address it was asked for when it goes through a host chain, and the size of its log.
 */
public class ActiveConnection extends Connection {
    private ConnectionStatus connectionStatus = ConnectionStatus.connecting;
    private Long lastConnectionId;
    private String metaHostAddress;
    private String metaPort;
    private String errorMessage;
    private long createdAt = System.currentTimeMillis();
    private long sessionLogSize;

    /** A connection to the address typed by the user, which no saved host holds. */
    public ActiveConnection(String host) {
        setHost(host);
    }

    public ActiveConnection(Connection connection) {
        super(connection);
        if (connection instanceof ActiveConnection) {
            ActiveConnection activeConnection = (ActiveConnection) connection;
            connectionStatus = activeConnection.connectionStatus;
            lastConnectionId = activeConnection.lastConnectionId;
            metaHostAddress = activeConnection.metaHostAddress;
            metaPort = activeConnection.metaPort;
            errorMessage = activeConnection.errorMessage;
            createdAt = activeConnection.createdAt;
            sessionLogSize = activeConnection.sessionLogSize;
            historyCommands = activeConnection.historyCommands;
            setConnectionOrigin(activeConnection.getConnectionOrigin());
        }
    }

    @Override
    public Connection cloneConnection() {
        return new ActiveConnection(this);
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public Long getLastConnectionId() {
        return lastConnectionId;
    }

    public void setLastConnectionId(Long lastConnectionId) {
        this.lastConnectionId = lastConnectionId;
    }

    public String getMetaHostAddress() {
        return metaHostAddress;
    }

    public void setMetaHostAddress(String metaHostAddress) {
        this.metaHostAddress = metaHostAddress;
    }

    public String getMetaPort() {
        return metaPort;
    }

    public void setMetaPort(String metaPort) {
        this.metaPort = metaPort;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getSessionLogSize() {
        return sessionLogSize;
    }

    public void setSessionLogSize(long sessionLogSize) {
        this.sessionLogSize = sessionLogSize;
    }
    private java.util.List historyCommands;

    /** The commands the session's shell history held when it was last read. */
    public java.util.List getHistoryCommands() {
        return historyCommands;
    }

    public void setHistoryCommands(java.util.List historyCommands) {
        this.historyCommands = historyCommands;
    }
}
