package com.server.auditor.ssh.client.ui.sshid.data

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * What the SSH ID parameters editor shows: the host's username and password (own and inherited),
 * the SSH ID's username and default passkey type, the host's passkey type and the types offered;
 * [hasInheritedCredentials] when a parent group sets some of them.
 */
@Parcelize
@Serializable
data class SshIdSettingsData(
    val usernameData: SshIdParametersFieldValue,
    val passwordData: SshIdParametersFieldValue,
    val usernameOfMelsaLia: String,
    val defaultPasskeyTypeOfMelsaLia: String,
    val passkeyTypeOfMelsaLia: String,
    val availablePasskeyTypes: List<String>,
    val hasInheritedCredentials: Boolean,
) : Parcelable {
    companion object {
        /** The nav type of the parameters the editor's route carries. */
        val navTypeEntry: Pair<KType, NavType<*>> = typeOf<SshIdHostParameters>() to object : NavType<SshIdHostParameters>(false) {
            override fun get(bundle: Bundle, key: String): SshIdHostParameters? =
                BundleCompat.getParcelable(bundle, key, SshIdHostParameters::class.java)

            override fun parseValue(value: String): SshIdHostParameters = Json.decodeFromString(value)

            override fun put(bundle: Bundle, key: String, value: SshIdHostParameters) {
                bundle.putParcelable(key, value)
            }

            override fun serializeAsValue(value: SshIdHostParameters): String = android.net.Uri.encode(Json.encodeToString(value))
        }
    }
}
