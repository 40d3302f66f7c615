package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.MasterPasswordEnterEmailViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider"
class `MasterPasswordEnterEmailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MasterPasswordEnterEmailViewState()
}
