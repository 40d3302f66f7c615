/*
 * Declares the storage operations on VaultKeyDbModel rows: suspend calls that find, insert, update
 * and delete vault keys one at a time or in lists, and observeVaultKeys, a Flow of the key list
 * for callers that follow changes.
 */
package app.hosts.model

import kotlinx.coroutines.flow.Flow

interface VaultKeyDao {
    suspend fun getAllVaultKeys()

    suspend fun findVaultKeyById(id: Long?): VaultKeyDbModel?

    suspend fun insertVaultKey(vaultKeyDbModel: VaultKeyDbModel)

    suspend fun insertVaultKeys(list: List<VaultKeyDbModel>)

    suspend fun updateVaultKey(vaultKeyDbModel: VaultKeyDbModel)

    suspend fun updateVaultKeys(list: List<VaultKeyDbModel>)

    suspend fun deleteVaultKey(vaultKeyDbModel: VaultKeyDbModel)

    /**
     * Removes keys by their ids, unlike deleteVaultKey, which takes the whole model.
     */
    suspend fun deleteVaultKeys(list: List<Long?>)

    fun observeVaultKeys(): Flow<List<VaultKeyDbModel>>

    suspend fun deleteAllVaultKeys(): List<VaultKeyDbModel>

    suspend fun deleteVaultKeyById(id: Long): List<VaultKeyDbModel>

    suspend fun countVaultKeys(): List<VaultKeyDbModel>

    suspend fun clearVaultKeys(): VaultKeyDbModel?
}
