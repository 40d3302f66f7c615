/*
 * Supplies the Moxy view state for the desktop promo presenter: each getViewState call returns a
 * new BackUpAndSyncDesktopPromoScreenViewState for that presenter's views.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.BackUpAndSyncDesktopPromoScreenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BackUpAndSyncDesktopPromoScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BackUpAndSyncDesktopPromoScreenViewState()
    }
}
