/*
 * Presents the backup-and-sync promo details through a DetailsView. On first attach it records in
 * the preferences repository that the promo was shown, then shows the details. Later handlers show
 * a hint or clear input, and on close they track an analytics event and hide the details.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.contracts.DetailsView
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class BackUpAndSyncPromoScreenPresenter : MvpPresenter<DetailsView>() {

    private val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Because this runs in onFirstViewAttach, the promo is marked as shown once per presenter
        // and not on later view reattachments.
        presenterScope.launch {
            ServiceLocator.instance.getPreferencesRepository().markPromoShown()
        }
        viewState.showDetails()
    }

    fun onPromoShown() {
        presenterScope.launch {
            viewState.showHint()
        }
    }

    fun onSkipPromo() {
        presenterScope.launch {
            viewState.clearInput()
        }
    }

    fun onPromoClosed() {
        presenterScope.launch {
            analytics.trackBackUpAndSyncPromoAction()
            viewState.hideDetails()
        }
    }
}
