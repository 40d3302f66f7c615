package app.terminal.extrapanel

import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.ModifierKey

/**
 * What a toggle key of the extra-keys panel does when it is pressed.
 */
sealed interface ExtraPanelKeyAction {

    data class ModifierKeyPressed(val key: ModifierKey) : ExtraPanelKeyAction

    object ScrollLockPressed : ExtraPanelKeyAction {
        @JvmField
        val instance = this
    }
}
