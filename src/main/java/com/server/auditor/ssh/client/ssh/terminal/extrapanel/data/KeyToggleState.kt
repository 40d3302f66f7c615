package com.server.auditor.ssh.client.ssh.terminal.extrapanel.data

/**
 * A toggle key of the extra-keys panel: off, pressed for the next key, or held until released.
 */
enum class KeyToggleState {
    INITIAL,
    PRESSED,
    HOLD
}
