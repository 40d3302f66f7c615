package com.valmenex.termius.libtermius;

/**
 * A port forwarding that a connected SshClient has set up, handed to
 * IPortForwardingOptions.onReady; it ends with the connection.
 */
public final class PortForwarding {
    /**
     * Native handle of the forwarding; set by the native side.
     */
    private long mObj = 0;

    /**
     * Port it listens on (the one taken when port 0 was asked for); set by the native side.
     */
    private int mPort = 0;

    public int getPort() {
        return mPort;
    }
}
