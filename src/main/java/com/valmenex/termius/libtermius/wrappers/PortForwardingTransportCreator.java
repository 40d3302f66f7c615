/*
 * Builds a PortForwardingSessionTransport from the SSH options held by the base creator and
 * attaches the rule given at construction, so each create call returns a new transport ready for
 * connect.
 */
package com.valmenex.termius.libtermius.wrappers;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;

public final class PortForwardingTransportCreator extends SshTransportCreator {

    public static final int $stable = 8;
    private IPFRule portForwardingRule;

    public PortForwardingTransportCreator(SshOptions sshOptions, IPFRule portForwardingRule) {
        super(sshOptions);
        Intrinsics.checkNotNullParameter(sshOptions, "sshOptions");
        // Both arguments are checked after the super call, so a null options object reaches the
        // base constructor first.
        Intrinsics.checkNotNullParameter(portForwardingRule, "portForwardingRule");
        this.portForwardingRule = portForwardingRule;
    }

    @Override
    public PortForwardingSessionTransport create() {
        PortForwardingSessionTransport portForwardingSessionTransport = new PortForwardingSessionTransport(this.mSshOptions);
        portForwardingSessionTransport.setPortForwardingRule(this.portForwardingRule);
        return portForwardingSessionTransport;
    }
}
