/*
 * Runs the intermediate-host screen: on first view attach it records an analytics event and sets
 * up the view. loadHostRules then asks the view to open its host selector. It keeps no state.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import app.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingHostSelectorView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class PortForwardingIntermediateHostLocalRulePresenter :
    MvpPresenter<PortForwardingHostSelectorView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AnalyticsTracker.trackHostRulesScreen()
        viewState.initView()
    }

    fun loadHostRules() {
        presenterScope.launch {
            viewState.showHostSelectorScreen()
        }
    }
}
