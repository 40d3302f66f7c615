/*
 * Supplies the Moxy view state for the secure sync setup presenter, returning a new
 * SecureSyncSetupViewState on every call to getViewState.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.contracts.SecureSyncSetupViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BackUpAndSyncSecureSyncSetupScreenPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SecureSyncSetupViewState()
    }
}
