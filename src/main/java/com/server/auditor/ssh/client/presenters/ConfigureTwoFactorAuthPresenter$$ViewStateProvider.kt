/*
 * Supplies Moxy with the view state for ConfigureTwoFactorAuthPresenter, building a new
 * ConfigureTwoFactorAuthViewState on each getViewState call.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.ConfigureTwoFactorAuthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ConfigureTwoFactorAuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ConfigureTwoFactorAuthViewState()

}
