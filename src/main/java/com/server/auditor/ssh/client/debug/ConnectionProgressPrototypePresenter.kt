/*
 * Drives a prototype connection-progress screen: each stage method launches a coroutine in
 * presenterScope and sends one command to the AuthWizardView state, such as adding an auth step,
 * toggling progress or marking failure or success. No order between stages is enforced, so callers
 * choose the sequence.
 */
package com.server.auditor.ssh.client.debug

import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class ConnectionProgressPrototypePresenter : MvpPresenter<AuthWizardView>() {

    /**
     * Moxy calls this only for the first attached view, so initViews is not sent again on
     * re-attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews()
    }

    fun showStageOne() {
        // presenterScope is cancelled when the presenter is destroyed, so stages requested
        // afterwards do nothing.
        presenterScope.launch {
            viewState.addFingerprintStep()
        }
    }

    fun showStageTwo() {
        presenterScope.launch {
            viewState.addIdentityStep()
        }
    }

    fun showStageThree() {
        presenterScope.launch {
            viewState.addInteractiveStep()
        }
    }

    fun showStageFour() {
        presenterScope.launch {
            viewState.addKeyStep()
        }
    }

    fun showStageFive() {
        presenterScope.launch {
            viewState.addPasswordStep()
        }
    }

    fun showStageSix() {
        presenterScope.launch {
            viewState.hideProgress()
        }
    }

    fun showStageSeven() {
        presenterScope.launch {
            viewState.markFailed()
        }
    }

    fun showStageEight() {
        presenterScope.launch {
            viewState.markSuccess()
        }
    }

    fun showStageNine() {
        presenterScope.launch {
            viewState.showProgress()
        }
    }
}
