package com.server.auditor.ssh.client.models.properties;

/**
 * The Telnet settings of a connection.
 */
public class TelnetProperties extends ConnectionRemoteProperties {

    public TelnetProperties copy() {
        return (TelnetProperties) copyProperties();
    }
}
