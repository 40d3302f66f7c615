package com.server.auditor.ssh.client.presenters.auth

import com.server.auditor.ssh.client.contracts.auth.TwoFactorCodeViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider"
class `LoginRequireTwoFactorCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TwoFactorCodeViewState()
}
