/*
 * Presenter for one step of a port-forwarding wizard: on first attach it reports a screen view and
 * initializes the view, and later hands the wizard data to the host selector screen.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import app.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardNavigationView
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class PortForwardingDynamicRuleIntermediateHostPresenter(private val wizardData: PortForwardingWizardData) : MvpPresenter<PortForwardingWizardNavigationView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs in presenterScope, so the work stops when the presenter is destroyed; the screen
        // view is reported before initView.
        presenterScope.launch {
            AnalyticsTracker.trackScreenView()
            viewState.initView()
        }
    }

    /**
     * Passes on the wizardData instance given to the constructor, unchanged.
     */
    fun pushWizardData() {
        presenterScope.launch {
            viewState.showHostSelectorScreen(wizardData)
        }
    }
}
