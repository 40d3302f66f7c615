/*
 * Asks the sync API interactor for a bulk get starting from the lastSynced marker, passing the
 * caller's vault key data through unchanged.
 */
package com.server.auditor.ssh.client.synchronization

import app.pendinginvites.PersonalKeyValidationResult
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.interactors.TerminalSyncApiInteractor

// Part of restSendBulkGetWithLastSynced: bulk get of the changes since lastSynced.
internal suspend fun SyncIntentService.restSendBulkGetWithLastSynced(
    terminalSyncApiInteractor: TerminalSyncApiInteractor,
    lastSynced: String?,
    personalVaultKeyData: PersonalVaultKeyData,
    keyValidationResult: PersonalKeyValidationResult,
): TerminalSyncApiInteractor.TerminalSyncResult {
    // Only the team keys are taken from the validation result; both sync flags are read from
    // storage on every call rather than passed in.
    return terminalSyncApiInteractor.bulkGet(
        lastSynced,
        personalVaultKeyData,
        keyValidationResult.teamKeys,
        termiusStorage.isPersonalSyncEnabled(),
        termiusStorage.isSharedSyncEnabled(),
    )
}
