package com.server.auditor.ssh.client.ui.sshid.domain

import app.cache.MelsaLiaRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tells whether the account's SSH ID is set up on this device and can be attached to hosts. */
class SshIdStateInteractor {

    sealed interface MelsaLiaState {
        data object SetupRequired : MelsaLiaState

        data object ReadyToUse : MelsaLiaState
    }

    /** Ready to use once the account's SSH ID row is stored as a synced security key; otherwise its setup is needed. */
    suspend fun getMelsaLiaState(): MelsaLiaState = withContext(Dispatchers.IO) {
        val repository = MelsaLiaRepository2.getInstance()
        if (repository.hasSyncedMelsaLia()) {
            MelsaLiaState.ReadyToUse
        } else {
            MelsaLiaState.SetupRequired
        }
    }
}
