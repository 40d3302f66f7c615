package com.server.auditor.ssh.client.ssh.terminal

/**
 * How many of a key group's slots on the extra-keys panel a key takes.
 */
enum class KeySpan(val slots: Int) {
    SINGLE(1),
    DOUBLE(2),
}
