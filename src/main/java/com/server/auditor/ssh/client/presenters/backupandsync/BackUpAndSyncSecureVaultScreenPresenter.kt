/*
 * Runs the secure vault setup dialog: the dialog is shown on first view attach, closing hides it,
 * and finishing setup logs an analytics event before dismissing the view.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.DialogView
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class BackUpAndSyncSecureVaultScreenPresenter :
    MvpPresenter<DialogView>() {

    private val analyticsTracker = AnalyticsTracker.getInstance()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDialog()
    }

    fun onCloseClicked() {
        presenterScope.launch {
            viewState.hideDialog()
        }
    }

    /**
     * Unlike onCloseClicked, which only sends hideDialog, this path reports to analytics and then
     * sends dismiss.
     */
    fun onVaultSetupFinished() {
        presenterScope.launch {
            analyticsTracker.trackVaultSetupFinished()
            viewState.dismiss()
        }
    }
}
