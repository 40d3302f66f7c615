package vault

import app.connections.VaultRepository
import app.hosts.model.VaultKeyDbModel

/** The account's vaults, as the plan screens ask for them. */
class VaultsInteractor(private val vaultRepository: VaultRepository) {

    suspend fun getVaultKeys(): List<VaultKeyDbModel> = vaultRepository.getVaults()

    /**
     * Checks the vault of [localId] in the vaults selector and unchecks the others; Long.MIN_VALUE
     * checks them all.
     */
    suspend fun selectVault(localId: Long) {
        val vaults = vaultRepository.getVaults()
        vaultRepository.updateVaults(vaults.map {
            it.copy(it.localId, it.name, it.remoteId, it.originalKey, it.role, it.isDefault, localId == Long.MIN_VALUE || it.localId == localId)
        })
    }
}
