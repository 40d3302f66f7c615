/*
 * Describes one forwarding rule for the SSH client and tracks its live state. A factory fixes the
 * rule type, and the client reads the addresses through the getters. The client then calls onReady
 * with the opened forwarding and onDisconnect when it ends. port and portForwarding are volatile
 * so values written in those callbacks are seen by readers on other threads.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.PortForwarding;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.PortForwardingSessionTransport;

/**
 * One forwarding of a connection. The bind address and port are where it listens (on the device
 * for local and dynamic rules, on the server for remote ones); host and host port are where the
 * forwarded connections go.
 */
public class PortForwardingOptions implements SshClient.IPortForwardingOptions {
    private final int ruleType;
    private final String bindAddress;
    /**
     * Not final, because onReady replaces the requested port with the one in use.
     */
    private volatile int port;
    private final String host;
    private final int hostPort;
    private final PortForwardingSessionTransport.IOnPortForwardingConnected onConnected;
    /**
     * Null before onReady and again after onDisconnect, so a null from getPortForwarding means no
     * forwarding is active.
     */
    private volatile PortForwarding portForwarding;

    private PortForwardingOptions(int ruleType, String bindAddress, int port, String host, int hostPort,
                                  PortForwardingSessionTransport.IOnPortForwardingConnected onConnected) {
        this.ruleType = ruleType;
        this.bindAddress = bindAddress;
        this.port = port;
        this.host = host;
        this.hostPort = hostPort;
        this.onConnected = onConnected;
    }

    /**
     * localPort becomes the listening port and remotePort the destination port. For example,
     * localPort 8080, host db and remotePort 5432 listen on 8080 and send each connection to
     * db:5432.
     */
    public static PortForwardingOptions createLocalPortForwarding(
            String bindAddress, String host, int localPort, int remotePort,
            PortForwardingSessionTransport.IOnPortForwardingConnected onConnected) {
        return new PortForwardingOptions(SshClient.PORT_FORWARDING_LOCAL, bindAddress, localPort, host,
                remotePort, onConnected);
    }

    /**
     * Uses the same mapping as the local factory: localPort is stored as the listening port, which
     * here is on the server, and remotePort as the host port.
     */
    public static PortForwardingOptions createRemotePortForwarding(
            String bindAddress, String host, int localPort, int remotePort,
            PortForwardingSessionTransport.IOnPortForwardingConnected onConnected) {
        return new PortForwardingOptions(SshClient.PORT_FORWARDING_REMOTE, bindAddress, localPort, host,
                remotePort, onConnected);
    }

    public static PortForwardingOptions createDynamicPortForwarding(
            String bindAddress, int localPort,
            PortForwardingSessionTransport.IOnPortForwardingConnected onConnected) {
        // A dynamic rule has no fixed destination, so host is null and host port is 0.
        return new PortForwardingOptions(SshClient.PORT_FORWARDING_DYNAMIC, bindAddress, localPort, null, 0,
                onConnected);
    }

    public int getRuleType() {
        return ruleType;
    }

    public PortForwarding getPortForwarding() {
        return portForwarding;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getBindAddress() {
        return bindAddress;
    }

    @Override
    public int getHostPort() {
        return hostPort;
    }

    @Override
    public void onReady(PortForwarding portForwarding) {
        // The forwarding and its port are stored before the listener runs, so a listener that
        // calls getPortForwarding or getPort sees the new values.
        this.portForwarding = portForwarding;
        // a rule on port 0 listens on the free port the client took
        this.port = portForwarding.getPort();
        if (onConnected != null) {
            onConnected.onPortForwardingConnected();
        }
    }

    @Override
    public void onDisconnect() {
        // Only the forwarding is cleared; port keeps the last value that onReady set.
        portForwarding = null;
    }
}
