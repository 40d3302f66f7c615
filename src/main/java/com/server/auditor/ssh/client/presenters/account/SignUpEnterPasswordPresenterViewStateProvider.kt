/*
 * Supplies the presenter's view-state by creating a new SignUpEnterPasswordViewState each time
 * getViewState is called.
 */
package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.contracts.account.SignUpEnterPasswordViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpEnterPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return SignUpEnterPasswordViewState()
    }
}
