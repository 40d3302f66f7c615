package com.server.auditor.ssh.client.ui.vaults.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The vault a record belongs to, by the id of the key that encrypts it: the encrypted_with column
 * of the local tables. Records of the personal vault have none.
 */
@Parcelize
@Serializable
data class VaultKeyId(val id: Long?) : Parcelable {

    companion object {
        /** The id that marks a team vault whose key is not known yet. */
        private const val TEAM_VAULT_KEY_ID = -2048L

        @JvmStatic
        val personalVaultKeyId = VaultKeyId(null)

        @JvmStatic
        fun personalVaultKeyId(): VaultKeyId = personalVaultKeyId

        @JvmStatic
        fun teamVaultKeyId(): VaultKeyId = VaultKeyId(TEAM_VAULT_KEY_ID)

        @JvmStatic
        fun DefaultVault(): VaultKeyId = default

        /** The id of a record that names no vault: the personal vault's. */
        @JvmStatic
        fun empty(): VaultKeyId = personalVaultKeyId

        /** The default vault's id (Kotlin callers name it createDefault, Java ones a). */
        @JvmStatic
        fun createDefault(): VaultKeyId = default

        @JvmStatic
        fun a(): VaultKeyId = default

        /** The vault of what is not in a team vault: the personal one. */
        @JvmStatic
        val default: VaultKeyId
            get() = personalVaultKeyId
    }
}
