/*
 * Checks a typed local port and stores it, with a bind address, in the PortForwardingWizardData
 * given to the constructor, then shows that data on the view. Port availability checks go to a
 * CharsetHandler, whose Listener callbacks here switch the view's button and progress indicator.
 * Every view update runs in presenterScope.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import android.text.TextUtils
import app.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardFormView
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import interactors.CharsetHandler

class PortForwardingDynamicRuleLocalPortPresenter(private val wizardData: PortForwardingWizardData) :
    MvpPresenter<PortForwardingWizardFormView>(),
    CharsetHandler.Listener {

    /**
     * Built with this presenter as its listener, so its results come back through the overrides
     * below.
     */
    private val portInteractor = CharsetHandler(this)

    override fun onCheckStarted() {
        presenterScope.launch {
            viewState.setButtonEnabled(true)
        }
    }

    override fun onPortRejected() {
        presenterScope.launch {
            viewState.hideProgress()
        }
    }

    override fun onPortInvalid() {
        presenterScope.launch {
            viewState.showProgress()
        }
    }

    override fun onCheckFinished() {
        presenterScope.launch {
            viewState.setButtonEnabled(false)
        }
    }

    /**
     * Moxy calls this once per presenter, so the analytics event is not tracked again when the
     * view is re-attached.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        presenterScope.launch {
            AnalyticsTracker.trackPortForwardingScreen()
            viewState.initView()
        }
    }

    /**
     * Only an all-digit port that makes an Int is stored; any other input, empty or overlong
     * included, leaves the wizard data and the view unchanged.
     */
    fun applyPortAndAddress(port: CharSequence?, address: CharSequence?) {
        presenterScope.launch {
            // isDigitsOnly rejects signs and spaces but passes an empty string, which toIntOrNull
            // then rejects. For example, "8080" is stored, while "99999999999" overflows Int and
            // is dropped.
            if (port != null && TextUtils.isDigitsOnly(port) && port.toString().toIntOrNull() != null) {
                val actualPort = port.toString().toInt()
                val actualAddress = address.toString()

                // The shared object is changed in place, and that same instance is then passed to
                // the view.
                wizardData.localPortNumber = actualPort
                wizardData.bindAddress = actualAddress
                viewState.showWizardData(wizardData)
            }
        }
    }

    fun checkPort(port: CharSequence?) {
        presenterScope.launch {
            // A null port starts no check.
            if (port != null) {
                portInteractor.checkPortAvailability(port)
            }
        }
    }
}
