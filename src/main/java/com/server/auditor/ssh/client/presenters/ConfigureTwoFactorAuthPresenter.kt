/*
 * Drives a VaultSyncView: on first attach it logs the screen opening and shows a loader, and each
 * later callback maps to one view command. Every command is sent through Moxy's viewState from a
 * coroutine launched in presenterScope.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.VaultSyncView
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class ConfigureTwoFactorAuthPresenter(
    private val action: String
) : MvpPresenter<VaultSyncView>() {

    private val analytics = AnalyticsTracker.getInstance()

    override fun onFirstViewAttach() {
        presenterScope.launch {
            // Logging comes before showLoader, both inside the same coroutine.
            analytics.logScreenOpened()
            viewState.showLoader()
        }
    }

    fun onActionResult(requestCode: Int) {
        presenterScope.launch {
            // Only request code 1001 hides the progress, and any other code launches a coroutine
            // that does nothing.
            if (requestCode == 1001) {
                viewState.hideProgress()
            }
        }
    }

    fun onCodeRequested() {
        presenterScope.launch {
            viewState.showCodeRequest()
        }
    }

    fun showAction() {
        presenterScope.launch {
            // The constructor's action string is passed to the view unchanged.
            viewState.showMessage(action)
        }
    }

    fun onCancelled() {
        presenterScope.launch {
            viewState.showEmptyState()
        }
    }

}
