package com.server.auditor.ssh.client.ui.vaults.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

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
        fun personal(): VaultKeyId = personalVaultKeyId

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

        @JvmStatic
        fun defaultId(): VaultKeyId = default

        /** The vault of what is not in a team vault: the personal one. */
        @JvmStatic
        val default: VaultKeyId
            get() = personalVaultKeyId

        /** The navigation argument type of the routes that carry a vault (as JSON in the route). */
        @JvmStatic
        fun navTypeEntry(): Pair<KType, NavType<*>> = typeOf<VaultKeyId>() to object : NavType<VaultKeyId>(false) {
            override fun get(bundle: Bundle, key: String): VaultKeyId? =
                BundleCompat.getParcelable(bundle, key, VaultKeyId::class.java)

            override fun parseValue(value: String): VaultKeyId = Json.decodeFromString(value)

            override fun put(bundle: Bundle, key: String, value: VaultKeyId) {
                bundle.putParcelable(key, value)
            }

            override fun serializeAsValue(value: VaultKeyId): String = android.net.Uri.encode(Json.encodeToString(value))
        }
    }
}
