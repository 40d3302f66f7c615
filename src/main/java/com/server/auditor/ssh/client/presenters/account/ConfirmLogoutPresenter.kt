/*
 * Runs a logout confirmation flow. After the view is initialised and the screen opening is
 * tracked, confirmLogout either asks whether to keep biometric keys or logs out behind a progress
 * dialog and finishes the flow. Starting or cancelling the logout only navigates back.
 */
package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.contracts.account.KeepBiometricKeysView
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceLocator
import app.keygen.LogoutManager
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.sync.SshKeyChecker

class ConfirmLogoutPresenter : MvpPresenter<KeepBiometricKeysView>() {
    private val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()
    /**
     * Consulted only in confirmLogout, to decide whether the keep-keys question is needed.
     */
    private val logoutFlag: SshKeyChecker = SshKeyChecker()
    private val logoutInteractor: LogoutManager = ServiceLocator.instance.getSyncServiceRepository()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        analytics.trackScreenOpened()
    }

    fun onLogoutStarted() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    fun confirmLogout(keepBiometricKeys: Boolean? = null) {
        presenterScope.launch {
            // A null argument means no answer yet; with no biometric keys present, logout goes
            // ahead at once. A later call with true or false skips the question.
            if (keepBiometricKeys == null && logoutFlag.hasBiometricKeys()) {
                viewState.navigateToRequestKeepBiometricKeysScreen()
            } else {
                viewState.showProgressDialog()
                // The second argument is true only for an explicit true, so null and false both
                // pass false.
                logoutInteractor.isLogoutWatched(false, keepBiometricKeys == true)
                // Hidden only after the logout call returns, and the flow finishes last.
                viewState.hideProgressDialog()
                viewState.finishFlowWithLoggedOutResult()
            }
        }
    }

    fun onLogoutCancelled() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }
}
