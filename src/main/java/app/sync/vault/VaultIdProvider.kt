package app.sync.vault

import app.connections.VaultRepository
import kotlinx.coroutines.runBlocking

/**
 * The account's role in its team vault, as the vault keys sync takes it; empty without a team vault.
 */
class VaultIdProvider(
    private val vaultsRepository: VaultRepository = VaultRepository.createRepository()
) {
    fun getVaultId(): String = runBlocking {
        vaultsRepository.findVaultByLocalId(-2048L).firstOrNull()?.role.orEmpty()
    }
}
