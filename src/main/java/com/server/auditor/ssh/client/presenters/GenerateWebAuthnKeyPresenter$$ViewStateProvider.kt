package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.EditKeyViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider"
class `GenerateWebAuthnKeyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = EditKeyViewState()
}
