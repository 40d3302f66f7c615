/*
 * Suspending action that calls first() on the presenter's sync adapters.
 */
package com.server.auditor.ssh.client.debug

internal class FirstServiceAction(private val presenter: DebugPanelPresenter) {
    suspend operator fun invoke() {
        presenter.syncAdapters.first()
    }
}
