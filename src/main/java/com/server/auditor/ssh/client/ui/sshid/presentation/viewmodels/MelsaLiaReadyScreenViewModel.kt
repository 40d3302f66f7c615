package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

import androidx.lifecycle.ViewModel

/** The SSH ID setup's ready step. */
class MelsaLiaReadyScreenViewModel : ViewModel() {

    /** [isLoading] while the end of the setup is stored; which of Finish later and Done the step offers. */
    data class MelsaLiaReadyScreenUiState(
        val isLoading: Boolean,
        val isFinishLaterVisible: Boolean,
        val isDoneVisible: Boolean,
    )
}
