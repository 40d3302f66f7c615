/*
 * Supplies the Moxy view state for the master-password presenter, returning a new
 * AccountAuthViewState on each call.
 */
package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.contracts.AccountAuthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MasterPasswordEnterPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AccountAuthViewState()
}
