package com.valmenex.termius.libtermius;

/**
 * What the server told about itself during the handshake; the software version is the part of the
 * server's identification string after "SSH-2.0-", for example "OpenSSH_9.2p1 Debian-2".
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
