package com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels

import androidx.lifecycle.ViewModel

/** The SSH ID greeting: the first device sets the SSH ID up, another device joins it. */
class MelsaLiaGreetingViewModel : ViewModel() {

    sealed interface GreetingScreenState {
        data object Primary : GreetingScreenState
        data object Secondary : GreetingScreenState
    }
}
