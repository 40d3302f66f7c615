/*
 * Asks the presenter's sync service helper to reload all data, passing true.
 */
package com.server.auditor.ssh.client.debug

internal class ReloadAllDataAction(private val presenter: DebugPanelPresenter) {
    suspend operator fun invoke() {
        presenter.syncServiceHelper.reloadAllData(true)
    }
}
