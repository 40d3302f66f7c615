package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.SetupTeamVaultCredentialsModeView
import moxy.MvpPresenter

/**
 * Presenter of the team vault credentials mode screen: Next stays off until a mode (personal or
 * shared credentials) is chosen, and then goes on with that mode.
 */
class SetupTeamVaultCredentialsModePresenter : MvpPresenter<SetupTeamVaultCredentialsModeView>() {

    interface CredentialsModeCallback

    interface ModeSelectionCallback

    /** The chosen mode: null until one is picked. */
    var isSharedCredentials: Boolean? = null
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showStart()
        viewState.setNextEnabled(false)
    }

    fun onModeSelected(isShared: Boolean) {
        isSharedCredentials = isShared
        viewState.showModeIndex(if (isShared) SHARED_MODE_INDEX else PERSONAL_MODE_INDEX)
        viewState.setNextEnabled(true)
    }

    fun onNextClicked() {
        if (isSharedCredentials == null) return
        viewState.showFinish()
    }

    companion object {
        const val PERSONAL_MODE_INDEX = 0
        const val SHARED_MODE_INDEX = 1
    }
}
