/*
 * Supplies the Moxy view state for the promo screen presenter; each getViewState call returns a
 * new SecureCalteToViewState.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.SecureCalteToViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BackUpAndSyncPromoScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SecureCalteToViewState()
    }
}
