package com.server.auditor.ssh.client.fragments.quickconnect.suggestion.models;

import com.server.auditor.ssh.client.models.connections.Connection;

/**
 * A host offered to connect to (a device found on the local network): the connection it opens,
 * the label shown as its title and the command line shown under it.
 */
public class HostSuggestion {
    private final Connection connection;
    private final CharSequence label;
    private final String command;

    public HostSuggestion(Connection connection, CharSequence label, String command) {
        this.connection = connection;
        this.label = label;
        this.command = command;
    }

    public Connection getConnection() {
        return connection;
    }

    public CharSequence getLabel() {
        return label;
    }

    public String getCommand() {
        return command;
    }
}
