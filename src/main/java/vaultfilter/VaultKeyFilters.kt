package vaultfilter

import app.hosts.model.VaultKeyDbModel
import app.vaults.VaultKeyFilters as BuiltInVaults

/** Tells the vaults the account made apart from the built-in personal and team vaults. */
object VaultKeyFilters {

    /** A vault made by the account: neither built in nor a default one. */
    @JvmStatic
    fun isCustomVault(vault: VaultKeyDbModel): Boolean =
        !BuiltInVaults.isPersonal(vault) && !BuiltInVaults.isTeam(vault) && !vault.isDefault

    /** A vault shared with the account by a team, in which the account has a role. */
    @JvmStatic
    fun isSharedVault(vault: VaultKeyDbModel): Boolean =
        !BuiltInVaults.isPersonal(vault) && !BuiltInVaults.isTeam(vault) && vault.role != null
}
