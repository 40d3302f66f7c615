package com.valmenex.terminal.transport.ssh.portforwarding;

/**
 * A port forwarding rule as a session opens it. The type is "Local Rule", "Remote Rule" or
 * "Dynamic Rule"; an id of 0 marks a rule made on the fly for a host chain.
 */
public interface IPFRule {
    long getId();

    String getType();

    String getBoundAddress();

    int getLocalPort();

    String getHost();

    int getRemotePort();
}
