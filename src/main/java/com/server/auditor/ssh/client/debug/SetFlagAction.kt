/*
 * Suspending action that forwards the flag to DebugPanelPresenter.setFlag.
 */
package com.server.auditor.ssh.client.debug

internal class SetFlagAction(private val flag: Boolean) {
    suspend operator fun invoke() {
        DebugPanelPresenter.setFlag(flag)
    }
}
