package com.server.auditor.ssh.client.ui.sshid.domain

import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tells whether the account's SSH ID is set up on this device and can be attached to hosts. */
class SshIdStateInteractor {

    sealed interface MelsaLiaState {
        data object SetupRequired : MelsaLiaState

        data object ReadyToUse : MelsaLiaState

        /** The account has its SSH ID, but this device holds no passkeys for it yet. */
        data object PasskeysRequired : MelsaLiaState

        /** The setup stopped after its passkeys were made. */
        data object FinishSetupRequired : MelsaLiaState
    }

    /**
     * Ready to use once the account's SSH ID row is stored as a synced security key or its setup is
     * completed and this device holds passkeys; a completed setup without them (another device set it
     * up) needs this device's passkeys; a row whose setup is not completed still needs its last steps;
     * otherwise its setup is needed.
     */
    suspend fun getMelsaLiaState(): MelsaLiaState = withContext(Dispatchers.IO) {
        val repository = MelsaLiaRepository2.getInstance()
        val melsaLia = repository.loadMelsaLiaEntity()
        if (repository.hasSyncedMelsaLia() || melsaLia?.isSetupCompleted == true && MelsaLiaRepository.getInstance().hasAny()) {
            MelsaLiaState.ReadyToUse
        } else if (melsaLia?.isSetupCompleted == true) {
            MelsaLiaState.PasskeysRequired
        } else if (melsaLia != null) {
            MelsaLiaState.FinishSetupRequired
        } else {
            MelsaLiaState.SetupRequired
        }
    }
}
