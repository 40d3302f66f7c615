package com.valmenex.termius.libtermius;

/**
 * What the server told about itself during the handshake; the software version is the server's
 * identification string, for example "SSH-2.0-OpenSSH_9.2p1".
 */
public final class SshSessionInfo {
    private final String softwareVersion;

    public SshSessionInfo(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }
}
