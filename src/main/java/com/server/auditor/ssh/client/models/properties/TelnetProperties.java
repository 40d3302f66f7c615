package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.models.Identity;

/**
 * The Telnet settings of a connection.
 */
public class TelnetProperties extends ConnectionRemoteProperties {

    public TelnetProperties() {
    }

    /**
     * The Telnet settings as a host's Telnet config row gives them.
     */
    public TelnetProperties(Long dbId, String colorScheme, Integer fontSize, String charset, Integer port,
                            Identity identity) {
        setDbId(dbId);
        setColorScheme(colorScheme);
        setFontSize(fontSize);
        setCharset(charset);
        setPort(port);
        setIdentity(identity);
    }

    public TelnetProperties copy() {
        return (TelnetProperties) copyProperties();
    }
}
