package com.server.auditor.ssh.client.ssh.terminal.extrapanel.data

/**
 * What the tablet's keyboard button offers: to show the soft keyboard or to hide it.
 */
enum class TabletKeyboardButtonState {
    SHOW_KEYBOARD,
    HIDE_KEYBOARD
}
