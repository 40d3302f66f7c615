/*
 * Telnet settings on top of the shared remote ones, adding no fields of their own, only
 * constructors, a copy and the mapping to a config row. Because ConnectionRemoteProperties checks
 * for this class, the merged charset and colour scheme of these settings come from the group's
 * Telnet settings rather than its SSH settings.
 */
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
        // The cast holds because clone keeps the runtime class. The parent's copyProperties gives
        // the copy its own identity copy and inheritance records.
        return (TelnetProperties) copyProperties();
    }

    /**
     * The config row of these settings.
     */
    public com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel toDBModel() {
        com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel model =
                new com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel();
        model.setPort(getPort());
        model.setCharset(getCharset());
        model.setColorScheme(getColorScheme());
        model.setFontSize(getFontSize());
        model.setIsCursorBlink(isCursorBlink());
        // The row keeps only the identity's id. The other columns are these settings' own values,
        // not ones merged from groups.
        model.setIdentityId(getIdentity() == null ? null : getIdentity().getId());
        return model;
    }
}
