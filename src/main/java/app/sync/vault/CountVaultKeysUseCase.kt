/*
 * Counts the vaults that pass either the eligibility or the ownership filter, blocking the calling
 * thread until the repository returns.
 */
package app.sync.vault

import app.connections.VaultRepository
import app.vaults.filters.VaultKeyFilters
import kotlinx.coroutines.runBlocking

class CountVaultKeysUseCase(
    private val vaultsRepository: VaultRepository = VaultRepository.createRepository()
) {

    fun countVaultKeys(): Int = runBlocking {
        vaultsRepository.getVaults().count { VaultKeyFilters.isEligible(it) || VaultKeyFilters.isOwned(it) }
    }
}
