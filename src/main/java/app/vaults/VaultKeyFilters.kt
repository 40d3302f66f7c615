package app.vaults

import app.hosts.model.VaultKeyDbModel

/**
 * Tells the built-in vaults apart by the fixed local ids VaultRepository makes them with.
 */
object VaultKeyFilters {
    private const val PERSONAL_VAULT_LOCAL_ID = -1024L
    private const val TEAM_VAULT_LOCAL_ID = -2048L

    @JvmStatic
    fun isPersonal(vault: VaultKeyDbModel): Boolean = vault.localId == PERSONAL_VAULT_LOCAL_ID

    @JvmStatic
    fun isTeam(vault: VaultKeyDbModel): Boolean = vault.localId == TEAM_VAULT_LOCAL_ID

    /** The team's own vault, which every member of the team has. */
    @JvmStatic
    fun isMemberVault(vault: VaultKeyDbModel): Boolean = isTeam(vault)

    /** The vault a new entry goes to when none is chosen: the personal vault. */
    @JvmStatic
    fun isDefaultKey(vault: VaultKeyDbModel): Boolean = isPersonal(vault)

    /** The team's own vault, which goes with the team. */
    @JvmStatic
    fun dependsOnTeam(vault: VaultKeyDbModel): Boolean = isTeam(vault)

    /** A vault the account made beside the built-in ones, a feature of the plans with several vaults. */
    @JvmStatic
    fun dependsOnMultipleVaults(vault: VaultKeyDbModel): Boolean = vaultfilter.VaultKeyFilters.isCustomVault(vault)

    /** A vault a team shares with the account. */
    @JvmStatic
    fun dependsOnVaultSharing(vault: VaultKeyDbModel): Boolean = vaultfilter.VaultKeyFilters.isSharedVault(vault)
}
