package com.server.auditor.ssh.client.synchronization;

/**
 * A field could not be encrypted for sync.
 */
public class FailedToEncryptException extends RuntimeException {

    public FailedToEncryptException(String message) {
        super(message);
    }
}
