/*
 * Turns one stored last connection into a Connection that can be opened again. The record's
 * connection type decides which protocol properties are built: SSH gets port, username and the
 * mosh flag, and Telnet gets port and username.
 */
package com.server.auditor.ssh.client.models;

import app.hosts.model.LastConnectionDbModel;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

/**
 * A connection as the history of last connections stored it: its record id, the saved host it
 * opened, the address, and the port and username of its protocol.
 */
public class UsedHost extends Connection {

    public UsedHost(LastConnectionDbModel lastConnection) {
        setId(lastConnection.getId());
        setHostId(lastConnection.getHostLocalId());
        // A missing host becomes an empty string, so the address is never null.
        setHost(lastConnection.getHost() == null ? "" : lastConnection.getHost());
        setAlias(lastConnection.getTitle());
        ConnectionType type = lastConnection.getResolvedConnectionType();
        Identity identity = new Identity(lastConnection.getUsername(), null, null, false);
        if (type == ConnectionType.ssh) {
            SshProperties properties = new SshProperties();
            properties.setPort(lastConnection.getPort());
            properties.setIdentity(identity);
            properties.setUseMosh(lastConnection.isUseMosh());
            setConfig(type, properties);
        } else if (type == ConnectionType.telnet) {
            TelnetProperties properties = new TelnetProperties();
            properties.setPort(lastConnection.getPort());
            properties.setIdentity(identity);
            setConfig(type, properties);
        } else {
            // Any other type, including none, gets no properties, so its port and username are
            // dropped; with a null type, Connection.getType finds no properties and returns null.
            setType(type);
        }
    }
}
