package com.server.auditor.ssh.client.keymanager

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/** A team multi-key as the keychain lists it: its name, the username it signs in with and its type. */
data class SshMultiKeyItem(
    val id: Long,
    val name: String?,
    val username: String?,
    val type: String?,
    val vaultKeyId: VaultKeyId?,
)
