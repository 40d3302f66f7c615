/*
 * Keeps one shared, lazily built lookup of vaults by key id over VaultRepository.
 */
package daorepositories

import app.connections.VaultRepository
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The stored vaults as the session helpers look them up, over the app database.
 */
class VaultsRepository private constructor(private val repository: VaultRepository) {

    /**
     * getVault and findVaultByKeyId call the same repository method, so both give the same result
     * for an id.
     */
    suspend fun getVault(vaultKeyId: VaultKeyId) = repository.findVaultByKeyId(vaultKeyId)

    suspend fun findVaultByKeyId(vaultKeyId: VaultKeyId) = repository.findVaultByKeyId(vaultKeyId)

    companion object {
        @Volatile
        private var instance: VaultsRepository? = null

        @JvmStatic
        fun getInstance(): VaultsRepository =
            instance ?: synchronized(this) {
                // The second null check under the lock stops two threads that both saw null from
                // building two instances.
                instance ?: VaultsRepository(VaultRepository.createRepository()).also { instance = it }
            }
    }
}
