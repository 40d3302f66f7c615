package com.server.auditor.ssh.client.debug

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
open class `ConnectionProgressPrototypePresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Returns a new AuthWizardViewState on every call, so each presenter instance gets its own
     * command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AuthWizardViewState()
}
