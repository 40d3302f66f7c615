package com.server.auditor.ssh.client.presenters.totp

import com.server.auditor.ssh.client.contracts.ChooseTwoFactorProviderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider"
class `ChooseTwoFactorProviderPresenter$$ViewStateProvider`() : ViewStateProvider() {

    /**
     * Returns a new view state on every call, so each presenter gets its own command queue and
     * none is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChooseTwoFactorProviderViewState()
    }

}
