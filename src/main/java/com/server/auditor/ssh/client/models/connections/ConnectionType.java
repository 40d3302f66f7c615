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
    none
}
