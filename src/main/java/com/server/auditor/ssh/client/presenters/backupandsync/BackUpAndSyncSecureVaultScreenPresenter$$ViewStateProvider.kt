/*
 * Supplies the Moxy view state for the secure vault presenter, returning a new SetupViewState on
 * every call to getViewState.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.SetupViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BackUpAndSyncSecureVaultScreenPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SetupViewState()
    }
}
