/*
 * Collects shell-specific settings (OS detection and history parsing flags, environment variables,
 * PTY options) on top of the SSH creator's options and builds a ShellSessionTransport from them.
 * The values are read only inside create, so setters must run before it, and each call to create
 * returns a new transport.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;

import java.util.Map;

public class ShellTransportCreator extends SshTransportCreator {
    private boolean mIsCanGetOsType;

    public void setCanGetOsType(boolean canGetOsType) {
        mIsCanGetOsType = canGetOsType;
    }

    public void setCanParseHistory(boolean canParseHistory) {
        mIsCanParseHistory = canParseHistory;
    }

    private boolean mIsCanParseHistory;

    private Map<String, String> mEnvVariables;
    private PtyOptions mPtyOptions;

    public ShellTransportCreator(SshOptions options) {
        super(options);
    }

    public void setEnvVariables(Map<String, String> variables) {
        mEnvVariables = variables;
    }

    public void setPtyOptions(PtyOptions options) {
        mPtyOptions = options;
    }

    @Override
    public ShellSessionTransport create() {
        // mSshOptions and mAgentOptions come from the base creator; fields never set pass through
        // as false or null.
        ShellSessionTransport sessionTransport = new ShellSessionTransport(mSshOptions,
            mAgentOptions, mPtyOptions, mIsCanGetOsType, mIsCanParseHistory);
        sessionTransport.setEnvVariables(mEnvVariables);
        return sessionTransport;
    }
    public boolean getCanGetOsType() {
        return mIsCanGetOsType;
    }

    public boolean getCanParseHistory() {
        return mIsCanParseHistory;
    }

    public Map<String, String> getEnvVariables() {
        return mEnvVariables;
    }

    public PtyOptions getPtyOptions() {
        return mPtyOptions;
    }
}
