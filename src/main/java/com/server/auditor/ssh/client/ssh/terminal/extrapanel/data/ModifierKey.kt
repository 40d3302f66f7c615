package com.server.auditor.ssh.client.ssh.terminal.extrapanel.data

/**
 * The modifier keys of the extra-keys panel.
 */
enum class ModifierKey {
    CTRL,
    ALT,
    SHIFT
}
