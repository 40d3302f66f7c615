package com.server.auditor.ssh.client.fragments.history;

/**
 * How a connection of the history ended; saved by ordinal.
 */
public enum ConnectionStatus {
    unknown,
    connecting,
    success,
    failed,
    canceled
}
