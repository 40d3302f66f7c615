/*
 * Moves the data collected for the given vault keys to a target key, and returns an empty
 * credentials result whenever there is nothing to move.
 */
package app.sync.vault

import com.server.auditor.ssh.client.database.models.SyncableModel
import app.vault.sharing.RecreatedCredentialsInfo
import app.vaults.move.VaultMoveService
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

class MoveVaultsUseCase(
    private val moveStrategy: VaultMoveService,
    private val collectVaultsDataUseCase: ConflictEntry
) {

    suspend fun moveVaults(
        vaultKeyId: VaultKeyId,
        keyDescription: String,
        vaultKeyIds: List<VaultKeyId>
    ): RecreatedCredentialsInfo {
        if (vaultKeyIds.isEmpty()) return EMPTY_RESULT
        // Only the first listed id is compared with the target; a match there skips the whole
        // move, even if the other ids differ.
        if (vaultKeyId == vaultKeyIds.first()) return EMPTY_RESULT

        val syncables: List<SyncableModel> = collectVaultsDataUseCase.collectAll(vaultKeyIds)
        if (syncables.isEmpty()) return EMPTY_RESULT

        return moveStrategy.moveAndAwaitResult(vaultKeyId, syncables, keyDescription)
    }

    companion object {
        private val EMPTY_RESULT = RecreatedCredentialsInfo(emptyList<Long>(), null)
    }
}
