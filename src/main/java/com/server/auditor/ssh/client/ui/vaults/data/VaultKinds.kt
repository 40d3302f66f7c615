package com.server.auditor.ssh.client.ui.vaults.data

/** Whether the id names the user's personal vault. */
fun isPersonalVault(vaultKeyId: VaultKeyId): Boolean = VaultKeyUtils.isPersonal(vaultKeyId)

/** Whether the id names a vault only this user holds: the personal (local) one. */
fun isPrivateVault(vaultKeyId: VaultKeyId): Boolean = VaultKeyUtils.isLocal(vaultKeyId)
