package com.server.auditor.ssh.client.ssh.terminal

/**
 * What a key of the extra-keys panel sends or does.
 */
enum class KeyType {
    TERMINAL_INPUT,
    CONTROL,
    ARROW_KEYS,
    FN_KEYS,
    RELATED_KEYS,
    DIFFERENT_STATE,
    CUSTOM,
}
