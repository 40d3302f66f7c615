/*
 * Presents the backup-and-sync progress screen through a SecureSyncSetupView. On first attach it
 * calls hideLoading and then showLoading, and showDelayedProgress shows the sync prompt after a
 * short wait.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.SecureSyncSetupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class BackUpAndSyncProgressScreenPresenter : MvpPresenter<SecureSyncSetupView>() {

    companion object {
        const val spacing = 8
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideLoading()
        viewState.showLoading()
    }

    fun showDelayedProgress(){
        presenterScope.launch {
            // Waits 250 ms inside presenterScope, so the prompt is never shown if the presenter is
            // destroyed first.
            delay(250)
            viewState.showSyncPrompt()
        }
    }

    fun onViewReady() {
    }
}
