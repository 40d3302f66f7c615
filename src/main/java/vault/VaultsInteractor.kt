package vault

import app.connections.VaultRepository
import app.hosts.model.VaultKeyDbModel

/** The account's vaults, as the plan screens ask for them. */
class VaultsInteractor(private val vaultRepository: VaultRepository) {

    suspend fun getVaultKeys(): List<VaultKeyDbModel> = vaultRepository.getVaults()
}
