/*
 * Supplies Moxy with a fresh TeamManagementViewState as the congratulation presenter's view state.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.TeamManagementViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FreeTrialCongratulationAfterSignUpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TeamManagementViewState()
}
