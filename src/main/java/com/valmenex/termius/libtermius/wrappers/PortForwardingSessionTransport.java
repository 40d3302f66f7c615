/*
 * Runs one SSH port forwarding rule as a background session transport on top of a
 * LibTermiusSshClient. The rule is set after construction and read at connect. There its type
 * string becomes local, remote or dynamic PortForwardingOptions, which are handed to the client
 * before the client connects. Client state changes and the forwarding-connected callback both flow
 * into one listener that forwards them to the base class notify methods. A connection is reported
 * only once the client is connected and its options hold an active forwarding.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.wrappers.options.PortForwardingOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import portforwarding.PortForwardingType;

import client.ClientStateListener;

import sessiontype.SessionType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PortForwardingSessionTransport extends SessionTransport {
    private final LibTermiusSshClient mLibTermiusSshClient;
    /**
     * Set through setPortForwardingRule, as the creator does, and required by connect; a null rule
     * or one with id 0 counts as a virtual chain rule.
     */
    private IPFRule mPortForwardingRule;

    /**
     * Maps the rule's type string to PortForwardingType. A type string missing from this map makes
     * preparePortForwardingOptions throw NullPointerException.
     */
    public static Map<String, PortForwardingType> TYPES_MAP;

    static {
        TYPES_MAP = new HashMap<>();

        TYPES_MAP.put("Local Rule", PortForwardingType.Local);
        TYPES_MAP.put("Remote Rule", PortForwardingType.Remote);
        TYPES_MAP.put("Dynamic Rule", PortForwardingType.Dynamic);
    }

    private static final String defaultBindAddress = "127.0.0.1";

    protected PortForwardingSessionTransport(SshOptions options) {
        super(SessionType.Background);
        mLibTermiusSshClient = new LibTermiusSshClient(options);
        // Registered before any connect so that every client state change reaches the base class
        // listener through mOnClientStateChanged.
        mLibTermiusSshClient.setOnClientStateChangedListener(mOnClientStateChanged);
    }

    private PortForwardingOptions preparePortForwardingOptions(IPFRule portForwardingRule) {
        // The forwarding-connected callback reuses the client listener's onConnected, so it
        // notifies only when isConnected also sees a forwarding object on the options.
        IOnPortForwardingConnected onPortForwardingConnected = () -> mOnClientStateChanged.onConnected();
        String boundAddress = portForwardingRule.getBoundAddress();
        // Only an empty address is replaced, so a rule bound to an empty string listens on
        // loopback 127.0.0.1.
        if (boundAddress.isEmpty()) {
            boundAddress = defaultBindAddress;
        }

        switch(Objects.requireNonNull(TYPES_MAP.get(portForwardingRule.getType()))) {
            case Local:
                return PortForwardingOptions.createLocalPortForwarding(
                        boundAddress, portForwardingRule.getHost(),
                        portForwardingRule.getLocalPort(), portForwardingRule.getRemotePort(),
                        onPortForwardingConnected
                );
            case Remote:
                return PortForwardingOptions.createRemotePortForwarding(
                        boundAddress, portForwardingRule.getHost(),
                        portForwardingRule.getLocalPort(), portForwardingRule.getRemotePort(),
                        onPortForwardingConnected
                );
            // Dynamic forwarding needs only the bind address and local port; the rule's host and
            // remote port are ignored.
            case Dynamic:
                return PortForwardingOptions.createDynamicPortForwarding(
                        boundAddress, portForwardingRule.getLocalPort(), onPortForwardingConnected
                );
        }

        // Reached only if the mapped type matches none of the three cases, which leaves the client
        // with null options.
        return null;
    }

    @Override
    public void connect() {
        if (mPortForwardingRule == null) throw new IllegalStateException("Port Forwarding rule is null");
        // Options are set before connecting so that isConnected and getBindPort find them once the
        // connection is up.
        mLibTermiusSshClient.setPortForwardingOptions(preparePortForwardingOptions(mPortForwardingRule));
        mLibTermiusSshClient.connect();
    }

    @Override
    public void disconnect() throws Exception {
        mLibTermiusSshClient.forceClose();
    }

    @Override
    public void dispose() {
        mLibTermiusSshClient.dispose();
    }

    private ConnectionLogger connectionLogger = new ConnectionLogger();

    @Override
    public ConnectionLogger getLogger() {
        return connectionLogger;
    }

    private final ClientStateListener mOnClientStateChanged = new ClientStateListener() {
        @Override
        public void onConnected() {
            // Holds back the notification until isConnected is true, meaning the forwarding is in
            // place as well as the client connection.
            if (isConnected())
                notifyOnConnected();
        }

        @Override
        public void onDisconnected() {
            notifyOnDisconnected();
        }

        @Override
        public void onFailed(int result, int extendedCode, String errorMessage) {
            notifyOnFail(result, extendedCode, errorMessage);
        }
    };

    public void setOnSessionTransportStateChanged(StateListener stateListener) {
        setMOnSessionTransportStateChanged(stateListener);
    }

    @Override
    public boolean isConnected() {
        return mLibTermiusSshClient.isConnected()
                && mLibTermiusSshClient.getPortForwardingOptions().getPortForwarding() != null;
    }

    public int getBindPort() {
        // Returns 0 whenever isConnected is false, otherwise the port stored on the forwarding
        // options.
        if (isConnected())
            return mLibTermiusSshClient.getPortForwardingOptions().getPort();
        return 0;
    }

    @Override
    public void setLogger(ConnectionLogger connectionLogger) {
        this.connectionLogger = connectionLogger;
    }

    public void setPortForwardingRule(IPFRule portForwardingRule) {
        this.mPortForwardingRule = portForwardingRule;
    }

    public boolean isVirtualChainRule() {
        return mPortForwardingRule == null || mPortForwardingRule.getId() == 0;
    }

    public interface IOnPortForwardingConnected {
        void onPortForwardingConnected();
    }
}
