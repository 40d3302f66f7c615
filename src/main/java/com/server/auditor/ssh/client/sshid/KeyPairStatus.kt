package com.server.auditor.ssh.client.sshid

/**
 * Where a key stands in a connection attempt: ready to offer, refused, or skipped by the user.
 */
enum class KeyPairStatus {
    READY_TO_USE,
    FAILED,
    SKIPPED
}
