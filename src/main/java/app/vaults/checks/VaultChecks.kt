package app.vaults.checks

import app.hosts.model.VaultKeyDbModel
import app.vaults.VaultKeyFilters

/** Whether this is the user's own (personal) vault. */
fun VaultKeyDbModel.isPersonalVault(): Boolean = VaultKeyFilters.isPersonal(this)
