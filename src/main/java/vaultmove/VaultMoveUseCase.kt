package vaultmove

import app.sync.vault.MoveVaultsUseCase
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * Moves the data of the given vaults into the first of them through the vault move (the debug
 * panel's "unshare everything").
 */
class VaultMoveUseCase(private val moveVaultsUseCase: MoveVaultsUseCase) {

    suspend fun moveVaults(vaultKeyIds: List<VaultKeyId>) {
        val target = vaultKeyIds.firstOrNull() ?: return
        moveVaultsUseCase.moveVaults(target, "", vaultKeyIds.drop(1))
    }
}
