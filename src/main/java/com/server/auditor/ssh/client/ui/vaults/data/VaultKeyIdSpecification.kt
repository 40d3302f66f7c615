package com.server.auditor.ssh.client.ui.vaults.data

/**
 * The vault a vault selector starts on: a given vault, or none when the chosen entities are in
 * several vaults.
 */
sealed class VaultKeyIdSpecification {

    data class Specified(val vaultKeyId: VaultKeyId) : VaultKeyIdSpecification()

    object NotSpecified : VaultKeyIdSpecification()
}
