package app.vaultfilters

import app.hosts.model.VaultKeyDbModel
import app.vaults.VaultKeyFilters as BuiltInVaults
import vaultfilter.VaultKeyFilters

/** The team's own vault, which every member of the team has. */
fun VaultKeyDbModel.isTeamVault(): Boolean = BuiltInVaults.isTeam(this)

/** A vault made by a member and shared in the team. */
fun VaultKeyDbModel.isSharedVault(): Boolean = VaultKeyFilters.isSharedVault(this)

/** A vault shared with the account that the account does not own. */
fun VaultKeyDbModel.isExternalVault(): Boolean = VaultKeyFilters.isSharedVault(this) && role != "Owner"
