/*
 * Drives the secure sync setup screen by holding a sync toggle flag and choosing which LoadingView
 * command to send from AppStorage and the expired-subscription interactor. applySyncToggle sets
 * the flag, and refreshSyncState and attachView read it later, so the order of toggles decides
 * what later refreshes and reattachments report to the view.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.LoadingView
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import promo.ExpiredSubscriptionTypeInteractor

class BackUpAndSyncSecureSyncSetupScreenPresenter :
    MvpPresenter<LoadingView>() {

    private val analyticsTracker = AnalyticsTracker.getInstance()

    private val appStorage = AppStorage.getInstance()
    private val expiredSubscriptionTypeInteractor =
        ExpiredSubscriptionTypeInteractor(ServiceLocator.getSecureStorage())

    /**
     * Starts true, so a view attached before any toggle gets its button enabled.
     */
    private var syncEnabled = true

    fun refreshSyncState() {
        presenterScope.launch {
            analyticsTracker.trackSyncState(syncEnabled)

            // Three outcomes: secure sync on with the vault created and ready shows content;
            // secure sync on with either check false only hides loading; secure sync off passes
            // the toggle flag to setRefreshing.
            if (appStorage.isSecureSyncEnabled()) {
                if (appStorage.isVaultCreated() && expiredSubscriptionTypeInteractor.isSecureVaultReady()) {
                    viewState.showContent()
                } else {
                    viewState.hideLoading()
                }
            } else {
                viewState.setRefreshing(syncEnabled)
            }
        }
    }

    fun applySyncToggle(enabled: Boolean) {
        presenterScope.launch {
            syncEnabled = enabled
            // Both calls take the inverse of the flag, so enabling sync hides the view and
            // disables save.
            viewState.setVisible(!syncEnabled)
            viewState.setSaveEnabled(!syncEnabled)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
    }

    override fun attachView(view: LoadingView?) {
        super.attachView(view)
        viewState.setButtonEnabled(syncEnabled)
    }

    fun onSaveClicked() {}

    fun onCloseClicked() {
        presenterScope.launch {
            viewState.close()
        }
    }

    fun onBackClicked() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    fun notifySyncCompleted(close: Boolean) {
        presenterScope.launch {
            if (close) viewState.close()
        }
    }
}
