package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.widget.ProgressButton

/**
 * Relays the desktop promo screen's commands to the attached screen and keeps them for a screen
 * that attaches later: the buttons' states and the request's outcome are replayed, the last of
 * each; closing and the next step run once.
 */
class BackUpAndSyncDesktopPromoScreenViewState :
    CommandViewState<BackUpAndSyncDesktopPromoScreenView>(), BackUpAndSyncDesktopPromoScreenView {

    override fun initView() {
        shown("initView") { it.initView() }
    }

    override fun close() {
        once("close") { it.close() }
    }

    override fun setMainButtonState(state: ProgressButton.ButtonState) {
        shown("setMainButtonState") { it.setMainButtonState(state) }
    }

    override fun setSecondaryButtonState(state: ProgressButton.ButtonState) {
        shown("setSecondaryButtonState") { it.setSecondaryButtonState(state) }
    }

    override fun showRequestStarted() {
        shown("message") { it.showRequestStarted() }
    }

    override fun showSuccess() {
        shown("message") { it.showSuccess() }
    }

    override fun showErrorMessage(errorMessage: String) {
        shown("message") { it.showErrorMessage(errorMessage) }
    }

    override fun showRetryMessage() {
        shown("message") { it.showRetryMessage() }
    }

    override fun showNextStep() {
        once("showNextStep") { it.showNextStep() }
    }
}
