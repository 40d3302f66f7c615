package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

import androidx.lifecycle.ViewModel

/** The SSH ID username step: Continue is disabled while the username is refused. */
class MelsaLiaSetUsernameViewModel : ViewModel() {

    sealed interface ContinueButtonState {
        data object Enabled : ContinueButtonState
        data object Disabled : ContinueButtonState
    }
}
