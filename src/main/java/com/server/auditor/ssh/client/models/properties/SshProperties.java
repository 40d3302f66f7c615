package com.server.auditor.ssh.client.models.properties;

/**
 * The SSH settings of a connection.
 */
public class SshProperties {
    private boolean useMosh;

    public boolean isUseMosh() {
        return useMosh;
    }

    public void setUseMosh(boolean useMosh) {
        this.useMosh = useMosh;
    }
}
