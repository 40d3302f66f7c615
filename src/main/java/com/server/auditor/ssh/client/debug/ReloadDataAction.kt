/*
 * Calls the same reloadAllData as ReloadAllDataAction, but passing false.
 */
package com.server.auditor.ssh.client.debug

internal class ReloadDataAction(private val presenter: DebugPanelPresenter) {
    suspend operator fun invoke() {
        presenter.syncServiceHelper.reloadAllData(false)
    }
}
