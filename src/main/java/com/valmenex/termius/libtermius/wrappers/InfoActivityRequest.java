/*
 * Value holder for a request made of an action, a message, a terminal-session flag, SSH options
 * and an optional chaining host. The four-argument constructor leaves chainingHost null; the
 * five-argument one delegates to it and then sets the host, which is the only field that is not
 * final.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.server.auditor.ssh.client.models.ChainingHost;

public final class InfoActivityRequest {
    private final String action;
    private final boolean isTerminalSession;
    private final String message;
    private final SshOptions sshOptions;
    /**
     * Null unless the five-argument constructor was used.
     */
    private ChainingHost chainingHost;

    public InfoActivityRequest(String action, String message, boolean isTerminalSession, SshOptions sshOptions) {
        this.action = action;
        this.message = message;
        this.isTerminalSession = isTerminalSession;
        this.sshOptions = sshOptions;
    }

    public final String getAction() {
        return this.action;
    }

    public final ChainingHost getChainingHost() {
        return this.chainingHost;
    }

    public final int getHostChainSessionId() {
        // The id is unboxed with intValue, so a null id, or null sshOptions, throws
        // NullPointerException here.
        Number hostChainSessionId = this.sshOptions.getHostChainSessionId();
        return hostChainSessionId.intValue();
    }

    public final String getMessage() {
        return this.message;
    }

    public final SshOptions getSshOptions() {
        return this.sshOptions;
    }

    public final boolean isTerminalSession() {
        return this.isTerminalSession;
    }

    @Override
    public String toString() {
        String action = this.action;
        String message = this.message;
        SshOptions sshOptions = this.sshOptions;
        boolean isTerminalSession = this.isTerminalSession;
        // chainingHost is left out of the string, and sshOptions is printed through its own
        // toString.
        return "InfoActivityRequest{mAction='" + action + "', mMessage='" + message + "', mSshOptions=" + sshOptions + ", mIsTerminalSession=" + isTerminalSession + "}";
    }

    public final static int $stable = 8;

    public InfoActivityRequest(String action, String message, boolean isTerminalSession, SshOptions sshOptions, ChainingHost chainingHost) {
        this(action, message, isTerminalSession, sshOptions);
        this.chainingHost = chainingHost;
    }
}
