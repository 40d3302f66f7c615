package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.models.properties.SshProperties;

/**
 * What every connection target has: the address it connects to, the name the user gave it and its
 * SSH settings.
 */
public class BaseConnection {
    protected String alias;
    protected String host;
    protected SshProperties sshProperties;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public SshProperties getSshProperties() {
        return sshProperties;
    }

    public void setSshProperties(SshProperties sshProperties) {
        this.sshProperties = sshProperties;
    }
}
