package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.TeamManagementView
import moxy.MvpPresenter

/**
 * Presenter of the free trial congratulation screen shown after sign-up: it plays the confetti,
 * shows the access and payment texts, and closes the screen with success on done or back.
 */
class FreeTrialCongratulationAfterSignUpPresenter : MvpPresenter<TeamManagementView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.hideDialog()
        // The screen is not told the trial length, so the text without a day count is shown.
        viewState.showHostsCount(null)
        viewState.showEmptyState()
    }

    fun onCloseButtonClick() {
        viewState.showAddDialog()
    }

    fun onBackPressed() {
        viewState.showAddDialog()
    }
}
