package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.SetupTeamVaultCredentialsModeView
import moxy.MvpPresenter

/** Presenter of the team vault credentials mode screen; its view is handed these callbacks. */
class SetupTeamVaultCredentialsModePresenter : MvpPresenter<SetupTeamVaultCredentialsModeView>() {

    interface CredentialsModeCallback

    interface ModeSelectionCallback
}
