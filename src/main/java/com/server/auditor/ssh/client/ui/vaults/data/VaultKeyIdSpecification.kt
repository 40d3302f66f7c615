package com.server.auditor.ssh.client.ui.vaults.data

import kotlinx.serialization.Serializable

/**
 * The vault a vault selector starts on: a given vault, or none when the chosen entities are in
 * several vaults.
 */
@Serializable
sealed class VaultKeyIdSpecification {

    @Serializable
    data class Specified(val vaultKeyId: VaultKeyId) : VaultKeyIdSpecification()

    @Serializable
    object NotSpecified : VaultKeyIdSpecification()

    companion object {
        /** No single vault: the list covers every opened vault. */
        fun specified(): VaultKeyIdSpecification = NotSpecified

        fun createSpecified(): VaultKeyIdSpecification = NotSpecified
    }
}
