/*
 * Tells Moxy which view state to give UpdateInfoPresenter; every getViewState call builds a fresh
 * MasterPasswordBinding.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.MasterPasswordBinding
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UpdateInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MasterPasswordBinding()
}
