/*
 * Supplies the Moxy view state for the progress screen presenter; each getViewState call returns a
 * new StartScreenViewState.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.StartScreenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BackUpAndSyncProgressScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StartScreenViewState()
    }
}
