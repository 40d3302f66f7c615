/*
 * Holds what each SSH transport factory needs before create() builds a transport: options fixed at
 * construction, plus agent options and a proxy. The agent options and the proxy stay null until
 * their setters run and can be replaced at any time.
 */
package com.server.auditor.ssh.client.ssh.creators.transport.ssh.base;

import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import connection.TransportFactory;

/**
 * Base of the factories of SSH transports: the options of the connection, its agent forwarding
 * and the proxy it goes through.
 */
public abstract class SshTransportCreator implements TransportFactory {
    protected final SshOptions mSshOptions;
    /**
     * Protected, so subclasses may read it directly, whereas the proxy is private and reached only
     * through getProxy.
     */
    protected SshClient.IAgentOptions mAgentOptions;
    private Proxy proxy;

    protected SshTransportCreator(SshOptions sshOptions) {
        mSshOptions = sshOptions;
    }

    public SshClient.IAgentOptions getAgentOptions() {
        return mAgentOptions;
    }

    public void setAgentOptions(SshClient.IAgentOptions agentOptions) {
        mAgentOptions = agentOptions;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public abstract SessionTransport create();
}
