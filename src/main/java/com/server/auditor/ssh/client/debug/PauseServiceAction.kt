/*
 * Suspending action that calls pause() on the presenter's sync adapters.
 */
package com.server.auditor.ssh.client.debug

internal class PauseServiceAction(private val presenter: DebugPanelPresenter) {
    suspend operator fun invoke() {
        presenter.syncAdapters.pause()
    }
}
