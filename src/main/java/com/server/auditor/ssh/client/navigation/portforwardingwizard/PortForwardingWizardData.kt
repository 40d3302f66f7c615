package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * What the port forwarding wizard has gathered so far, handed from one step to the next: the rule's
 * type (0 local, 1 remote, 2 dynamic), its ports and addresses, the host it runs through, its label,
 * the vault it goes to, and whether it edits an existing rule.
 */
@Parcelize
@Serializable
data class PortForwardingWizardData(
    var portForwardingType: Int = 0,
    var ruleLabel: String? = null,
    var localPortNumber: Int = 0,
    var bindAddress: String? = null,
    var intermediateHostId: Long = -1L,
    var destinationAddress: String? = null,
    var destinationPortNumber: Int = 0,
    var isOpenToEditExistRule: Boolean = false,
    var idOfExistRule: Long = -1L,
    var initialVaultKeyId: VaultKeyId = VaultKeyId.default,
    var targetVaultKeyId: VaultKeyId = VaultKeyId.default,
    var ruleCreatedByWizard: Boolean = true,
) : Parcelable {

    companion object {
        /** The navigation argument type of the routes that carry the wizard data (as JSON in the route). */
        @JvmStatic
        val typeMapEntry: Pair<KType, NavType<*>> = typeOf<PortForwardingWizardData>() to object : NavType<PortForwardingWizardData>(false) {
            override fun get(bundle: Bundle, key: String): PortForwardingWizardData? =
                BundleCompat.getParcelable(bundle, key, PortForwardingWizardData::class.java)

            override fun parseValue(value: String): PortForwardingWizardData = Json.decodeFromString(value)

            override fun put(bundle: Bundle, key: String, value: PortForwardingWizardData) {
                bundle.putParcelable(key, value)
            }

            override fun serializeAsValue(value: PortForwardingWizardData): String = android.net.Uri.encode(Json.encodeToString(value))
        }

        @JvmStatic
        fun typeMap(): Pair<KType, NavType<*>> = typeMapEntry

        val navTypeMapEntry: Pair<KType, NavType<*>> get() = typeMapEntry

        @JvmStatic
        fun typeMapEntry(): Pair<KType, NavType<*>> = typeMapEntry

        @JvmStatic
        fun defaultEntry(): Pair<KType, NavType<*>> = typeMapEntry

        @JvmStatic
        fun getDefault(): Pair<KType, NavType<*>> = typeMapEntry
    }
}
