package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.models.Identity;

/**
 * Settings of a protocol that reaches another machine: its port and the identity it signs in with.
 */
public class ConnectionRemoteProperties extends ConnectionProperties {
    private Integer port;
    private Identity identity;

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    /**
     * The username of the identity, or null.
     */
    public String getUser() {
        return identity == null ? null : identity.getUsername();
    }

    @Override
    protected ConnectionProperties copyProperties() {
        ConnectionRemoteProperties copy = (ConnectionRemoteProperties) super.copyProperties();
        copy.identity = identity == null ? null : identity.copy();
        copy.portInheritanceData = portInheritanceData.copyFor(copy::getPort);
        copy.identityData = identityData.copyFor(copy::getIdentity);
        return copy;
    }

    private boolean cursorBlink;

    public boolean isCursorBlink() {
        return cursorBlink;
    }

    public void setCursorBlink(boolean cursorBlink) {
        this.cursorBlink = cursorBlink;
    }

    private transient InheritableProperty<Integer> portInheritanceData = new InheritableProperty<>(this::getPort);

    /** The port with the group it came from. */
    public InheritableProperty<Integer> getPortInheritanceData() {
        return portInheritanceData;
    }

    /** Sets the port taken from the group with this title. */
    public void setPortAndSource(Integer port, String sourceName) {
        setPort(port);
        portInheritanceData.setSourceName(sourceName);
    }

    private transient InheritableProperty<Identity> identityData = new InheritableProperty<>(this::getIdentity);

    /** The identity with the group it came from. */
    public InheritableProperty<Identity> getIdentityData() {
        return identityData;
    }

    /** Sets the identity taken from the group with this title. */
    public void setIdentityAndSource(Identity identity, String sourceName) {
        setIdentity(identity);
        identityData.setSourceName(sourceName);
    }

    /**
     * The charset these settings use in the group {@code groupId}: their own, else the one the
     * group or its nearest parent sets for the same protocol (null: none).
     */
    public String getMergedCharset(long groupId) {
        return getCharset() != null ? getCharset() : groupProperties(groupId).getCharset();
    }

    /**
     * The colour scheme these settings use in the group {@code groupId}, as {@link #getMergedCharset}.
     */
    public String getMergedColorScheme(long groupId) {
        return getColorScheme() != null ? getColorScheme() : groupProperties(groupId).getColorScheme();
    }

    private ConnectionRemoteProperties groupProperties(long groupId) {
        app.config.inheritance.MergeResultConfigData merged =
                new app.config.inheritance.GroupConfigInheritance().resolveProperties(groupId);
        return (this instanceof TelnetProperties ? merged.getTelnetPropertiesData() : merged.getSshPropertiesData())
                .getProperties();
    }
}
