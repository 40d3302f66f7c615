/*
 * Requests a bulk get through the sync API interactor; it matches restSendBulkGetWithLastSynced
 * except that the caller supplies no marker.
 */
package com.server.auditor.ssh.client.synchronization

import app.pendinginvites.PersonalKeyValidationResult
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.interactors.TerminalSyncApiInteractor

// Part of sendBulkGet: full bulk get, without a last synced date.
internal suspend fun SyncIntentService.sendBulkGet(
    terminalSyncApiInteractor: TerminalSyncApiInteractor,
    personalVaultKeyData: PersonalVaultKeyData,
    keyValidationResult: PersonalKeyValidationResult,
): TerminalSyncApiInteractor.TerminalSyncResult {
    // A null marker is the only difference from the lastSynced variant; team keys and both storage
    // sync flags are supplied the same way.
    return terminalSyncApiInteractor.bulkGet(
        null,
        personalVaultKeyData,
        keyValidationResult.teamKeys,
        termiusStorage.isPersonalSyncEnabled(),
        termiusStorage.isSharedSyncEnabled(),
    )
}
