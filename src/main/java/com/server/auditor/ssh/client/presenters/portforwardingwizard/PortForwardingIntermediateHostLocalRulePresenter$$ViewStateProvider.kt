package com.server.auditor.ssh.client.presenters.portforwardingwizard

import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingHostSelectorViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
open class `PortForwardingIntermediateHostLocalRulePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new view state on every call, so nothing is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PortForwardingHostSelectorViewState()
    }
}
