/*
 * Brings the key-value helper to the requested state, calling enable or disable only when it
 * differs from isEnabled.
 */
package com.server.auditor.ssh.client.debug

internal class ToggleSettingAction(private val flag: Boolean, private val presenter: DebugPanelPresenter) {
    suspend operator fun invoke() {
        if (flag == presenter.keyValueHelper.isEnabled) return
        if (flag) {
            presenter.keyValueHelper.enable()
        } else {
            presenter.keyValueHelper.disable()
        }
    }
}
