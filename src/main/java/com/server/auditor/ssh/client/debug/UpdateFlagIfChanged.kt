/*
 * Sets the app's debugFlag and toggles retry visibility in the view, but only when the value
 * actually changes.
 */
package com.server.auditor.ssh.client.debug

internal class UpdateFlagIfChanged(private val flag: Boolean, private val presenter: DebugPanelPresenter) {
    suspend operator fun invoke() {
        if (flag == presenter.app.debugFlag) return
        presenter.app.debugFlag = flag
        (presenter.viewState as DebugSnackbarView).setRetryVisible(flag)
    }
}
