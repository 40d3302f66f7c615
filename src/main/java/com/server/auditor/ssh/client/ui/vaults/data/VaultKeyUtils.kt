package com.server.auditor.ssh.client.ui.vaults.data

/**
 * Tells the personal and team vault key ids apart from those of other vaults.
 */
object VaultKeyUtils {

    @JvmStatic
    fun isPersonal(vaultKeyId: VaultKeyId): Boolean = vaultKeyId == VaultKeyId.personalVaultKeyId

    @JvmStatic
    fun isTeam(vaultKeyId: VaultKeyId): Boolean = vaultKeyId == VaultKeyId.teamVaultKeyId()
}
