package app.vaults.filters

import app.hosts.model.VaultKeyDbModel
import app.vaults.VaultKeyFilters as BuiltInVaults

/** The vaults whose keys the account holds: the built-in ones every account has, and the ones it owns. */
object VaultKeyFilters {

    /** The personal vault and the team's own vault, which every account (or member) holds. */
    fun isEligible(vault: VaultKeyDbModel): Boolean = BuiltInVaults.isPersonal(vault) || BuiltInVaults.isTeam(vault)

    /** A vault in which the account is the owner. */
    fun isOwned(vault: VaultKeyDbModel): Boolean = vault.role == "Owner"
}
