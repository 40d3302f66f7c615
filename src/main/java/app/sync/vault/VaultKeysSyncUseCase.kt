/*
 * Fills an empty repository with personal and team vaults, otherwise rewrites the existing entries
 * with the given role, and then refreshes if asked.
 */
package app.sync.vault

import app.connections.VaultRepository

class VaultKeysSyncUseCase(
    private val vaultsRepository: VaultRepository = VaultRepository.createRepository()
) {

    suspend fun syncVaults(
        role: String,
        refresh: Boolean
    ) {
        // The local sync always runs before the optional refresh, so the refresh runs after the
        // seeded or updated entries are stored.
        loadAndSyncVaultKeys(role)
        if (refresh) {
            vaultsRepository.refreshVaults()
        }
    }

    private suspend fun loadAndSyncVaultKeys(role: String) {
        val vaults = vaultsRepository.getVaults()
        if (vaults.isEmpty()) {
            // An empty repository gets both default vaults, and the team vault is built with the
            // passed role.
            saveVaultKeys(role)
        } else {
            updateVaultKeyEntries(role)
        }
    }

    private suspend fun saveVaultKeys(
        role: String
    ) {
        val list = listOf(VaultRepository.createPersonalVault(), VaultRepository.createTeamVault(role))
        list.forEach { vaultsRepository.saveVault(it) }
    }

    private suspend fun updateVaultKeyEntries(role: String) {
        val personalVaultKeyEntry = vaultsRepository.findVaultByLocalId(-1024L).firstOrNull()
            ?.takeIf { it.name != "Personal" }

        // An entry under local id -1024 that is not the personal vault is saved and replaced by a new personal vault
        personalVaultKeyEntry?.let {
            vaultsRepository.saveVault(it)
            val toReplace = VaultRepository.createPersonalVault()
            vaultsRepository.updateVault(toReplace)
        }
        val teamVaultKeyEntry = vaultsRepository.findVaultByLocalId(-2048L).firstOrNull() ?: return
        // The entry is rebuilt from its own fields, except that role takes the fifth copy
        // argument, and is then inserted; with no entry under -2048 the method has already
        // returned.
        val toReplace = teamVaultKeyEntry.let { it.copy(it.localId, it.name, it.remoteId, it.originalKey, role, it.isDefault, it.isChecked) }
        vaultsRepository.insertVault(toReplace)
    }
}
