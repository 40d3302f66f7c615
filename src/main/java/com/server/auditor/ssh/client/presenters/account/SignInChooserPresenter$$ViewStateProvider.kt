package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.contracts.account.SingleSignOnViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider"
class `SignInChooserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SingleSignOnViewState()
}
