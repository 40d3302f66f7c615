package com.server.auditor.ssh.client.debug

import com.server.auditor.ssh.client.app.TermiusApplication

internal class StartSyncFlow(private val presenter: DebugPanelPresenter) {
    suspend operator fun invoke() {
        // The flag stays raised while local data is cleared and a full sync is started
        presenter.debugFlagState.emit(true)
        presenter.preferenceStorage.clear(null)
        presenter.appStorage.hasSessionLog(TermiusApplication.getTermiusAppContext())
        presenter.settingsCache.clearAll()
        presenter.syncRepository.clearAll()
        presenter.syncInteractorState.deleteAllChunks()
        presenter.vaultRepository.clearInteractions()
        // The full sync starts only after every local store above is cleared.
        presenter.syncServiceHelper.startFullSync()
        presenter.debugFlagState.emit(false)
    }
}
