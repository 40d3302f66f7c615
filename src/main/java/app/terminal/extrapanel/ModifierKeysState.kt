package app.terminal.extrapanel

import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.KeyToggleState

/**
 * The toggle state of each modifier key of the extra-keys panel.
 */
data class ModifierKeysState(
    val ctrl: KeyToggleState = KeyToggleState.INITIAL,
    val alt: KeyToggleState = KeyToggleState.INITIAL,
    val shift: KeyToggleState = KeyToggleState.INITIAL
)
