package vaultutils

import app.hosts.model.VaultKeyDbModel
import app.vaults.checks.isPersonalVault

/** Whether the vault is the personal (default) vault. */
val VaultKeyDbModel.isDefaultVault: Boolean get() = isPersonalVault()
