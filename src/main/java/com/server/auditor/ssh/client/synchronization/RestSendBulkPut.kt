/*
 * Requests a bulk put through the sync API interactor, passing lastSync and the caller's key data
 * through unchanged.
 */
package com.server.auditor.ssh.client.synchronization

import app.pendinginvites.PersonalKeyValidationResult
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.interactors.TerminalSyncApiInteractor

// Part of restSendBulkPut: bulk put of the local changes.
internal suspend fun SyncIntentService.restSendBulkPut(
    terminalSyncApiInteractor: TerminalSyncApiInteractor,
    lastSync: String?,
    personalVaultKeyData: PersonalVaultKeyData,
    keyValidationResult: PersonalKeyValidationResult,
): TerminalSyncApiInteractor.TerminalSyncResult {
    // Argument order matches the bulk get calls: marker, personal vault key data, team keys, then
    // the personal and shared sync flags read from storage.
    return terminalSyncApiInteractor.bulkPut(
        lastSync,
        personalVaultKeyData,
        keyValidationResult.teamKeys,
        termiusStorage.isPersonalSyncEnabled(),
        termiusStorage.isSharedSyncEnabled(),
    )
}
