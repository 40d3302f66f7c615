package com.server.auditor.ssh.client.presenters.biometrickeys

import com.server.auditor.ssh.client.contracts.views.biometrickeys.BiometricKeysViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider"
class `EditBiometricSshKeyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = BiometricKeysViewState()
}
