package com.server.auditor.ssh.client.models.connections;

/**
 * The protocol of a connection.
 */
public enum ConnectionType {
    ssh,
    telnet,
    both_ssh_telnet,
    local,
    serial,
    none;

    /** The type of this name; none for a null or unknown name. */
    public static ConnectionType getConnectionType(String name) {
        for (ConnectionType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return none;
    }
}
