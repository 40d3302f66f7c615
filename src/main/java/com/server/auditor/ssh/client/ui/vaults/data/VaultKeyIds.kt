package com.server.auditor.ssh.client.ui.vaults.data

/**
 * Tells which vault a vault key id names, as the cryptor resolver asks it.
 */
object VaultKeyIds {

    @JvmStatic
    fun isPersonalVault(vaultKeyId: VaultKeyId): Boolean = VaultKeyUtils.isPersonal(vaultKeyId)

    @JvmStatic
    fun isDefaultTeamVault(vaultKeyId: VaultKeyId): Boolean = VaultKeyUtils.isTeam(vaultKeyId)
}
