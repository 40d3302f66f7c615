/*
 * Finds where a key id sits in the filtered vault list, blocking the caller until the repository
 * answers.
 */
package app.sync.vault

import app.connections.VaultRepository
import app.vaults.filters.VaultKeyFilters
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.runBlocking

class FindVaultKeyIndexUseCase(
    private val vaultsRepository: VaultRepository = VaultRepository.createRepository()
) {
    fun findVaultKeyIndex(vaultKeyId: VaultKeyId): Int? = runBlocking {
        // This is the same filter CountVaultKeysUseCase uses, so the index counts only eligible or
        // owned vaults, not the repository's full list.
        val keyVaults = vaultsRepository.getVaults().filter { VaultKeyFilters.isEligible(it) || VaultKeyFilters.isOwned(it) }
        // Returns the list position of the first match; null when nothing
        // matches.
        keyVaults.indexOfFirst { it.toVaultKeyId() == vaultKeyId }.takeIf { it >= 0 }
    }
}
