package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

/**
 * The destinations of the hosts graph: the hosts and groups list, drilled down by group, and the
 * host editor with the pickers it opens.
 */
@Serializable
sealed interface HostsNavGraphRoute {

    @Serializable
    data object HostsRoute : HostsNavGraphRoute

    /** The host editor: a new host (no [hostId]), in [groupId], from a typed address or a found device. */
    @Serializable
    data class EditHostRoute(
        val hostId: Long? = null,
        val groupId: Long? = null,
        val initialHostPort: String? = null,
        val nsdSearchResult: NsdSearchResult? = null,
        val startConnectionOnSave: Boolean = false,
        val hostCreationOriginVariant: HostCreationOriginVariant = HostCreationOriginVariant.HOSTS_SCREEN,
        val isOpenedInPanel: Boolean = false,
    ) : HostsNavGraphRoute {
        companion object {
            internal fun typeMap() = mapOf(typeOf<NsdSearchResult?>() to NsdSearchResultNavType)
        }
    }

    /** The local terminal host editor: the saved local host [id], or a new one (from the group [groupId]'s screen). */
    @Serializable
    data class EditLocalHostRoute(val id: Long? = null, val groupId: Long? = null) : HostsNavGraphRoute

    /** The group picker, opened on the group [vaultId] (the editor's group), listing [vaultKeyIdSpecification]'s groups. */
    @Serializable
    data class GroupSelectRoute(
        val vaultId: Long?,
        val vaultKeyIdSpecification: VaultKeyIdSpecification,
        val showVaultInfo: Boolean,
    ) : HostsNavGraphRoute {
        /** The other route content's names: the group the picker shows, and whether an editor opened it. */
        val groupIdToFilterInSelector: Long? get() = vaultId
        val isFromEditor: Boolean get() = showVaultInfo

        companion object {
            val typeMap = mapOf(typeOf<VaultKeyIdSpecification>() to VaultKeyIdSpecificationNavType)
        }
    }

    /** The group editor: the group [groupId], or a new group in [parentGroupId]. */
    @Serializable
    data class EditGroupRoute(val groupId: Long? = null, val parentGroupId: Long? = null) : HostsNavGraphRoute {
        /** The other route content's names for the group and the group a new one goes in. */
        val id: Long? get() = groupId
        val initialGroupId: Long? get() = parentGroupId
    }

    @Serializable
    data class TagSelectRoute(val tags: List<Long>, val vaultKeyId: VaultKeyId) : HostsNavGraphRoute

    @Serializable
    data class ProxyEditRoute(val proxy: ProxyDataMediator, val vaultKeyId: VaultKeyId = proxy.vaultKeyId) : HostsNavGraphRoute {
        companion object {
            fun typeMap() = mapOf(typeOf<ProxyDataMediator>() to ProxyDataMediatorNavType, VaultKeyId.navTypeEntry())
        }
    }

    /** The identity picker: the identities of [targetVaultKeyId]'s vault; the pick goes back with [purpose]. */
    @Serializable
    data class IdentitySelectRoute(val targetVaultKeyId: VaultKeyId, val purpose: SelectPurpose) : HostsNavGraphRoute {
        companion object {
            fun typeMap() = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    @Serializable
    data object NsdSearchRoute : HostsNavGraphRoute

    @Serializable
    data class ZennoLiaEditRoute(
        val finalHostForChain: String,
        val editedHostId: Long?,
        val chainingType: String?,
        val sshConfigId: Long?,
        val chainingHostIds: List<Long>?,
        val vaultKeyId: VaultKeyId,
    ) : HostsNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The chain host editor's host picker: the vault's hosts without [filteredHostIds]. */
    @Serializable
    class ZennoLiaSelectRoute(val vaultKeyId: VaultKeyId, val filteredHostIds: LongArray) : HostsNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    @Serializable
    data class ColorSchemeManagerRoute(
        val initialColorScheme: String?,
        val defaultColorScheme: String,
        val isInGroupEditor: Boolean,
        val selectPurpose: SelectPurpose,
    ) : HostsNavGraphRoute

    @Serializable
    data class CharsetManagerRoute(
        val initialCharset: String?,
        val defaultCharset: String?,
        val selectPurpose: SelectPurpose,
    ) : HostsNavGraphRoute
}

/** A found device in a route's arguments, as JSON. */
internal object NsdSearchResultNavType : NavType<NsdSearchResult?>(isNullableAllowed = true) {
    override fun get(bundle: Bundle, key: String): NsdSearchResult? = bundle.getString(key)?.let { parseValue(it) }

    override fun parseValue(value: String): NsdSearchResult? =
        if (value == "null") null else Json.decodeFromString(NsdSearchResult.serializer(), value)

    override fun put(bundle: Bundle, key: String, value: NsdSearchResult?) {
        bundle.putString(key, value?.let { Json.encodeToString(NsdSearchResult.serializer(), it) })
    }

    override fun serializeAsValue(value: NsdSearchResult?): String =
        if (value == null) "null" else Uri.encode(Json.encodeToString(NsdSearchResult.serializer(), value))
}

/** A vault specification in a route's arguments, as JSON. */
object VaultKeyIdSpecificationNavType : NavType<VaultKeyIdSpecification>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): VaultKeyIdSpecification? = bundle.getString(key)?.let { parseValue(it) }

    override fun parseValue(value: String): VaultKeyIdSpecification =
        Json.decodeFromString(VaultKeyIdSpecification.serializer(), value)

    override fun put(bundle: Bundle, key: String, value: VaultKeyIdSpecification) {
        bundle.putString(key, Json.encodeToString(VaultKeyIdSpecification.serializer(), value))
    }

    override fun serializeAsValue(value: VaultKeyIdSpecification): String =
        Uri.encode(Json.encodeToString(VaultKeyIdSpecification.serializer(), value))
}

/** A proxy in a route's arguments, as JSON. */
internal object ProxyDataMediatorNavType : NavType<ProxyDataMediator>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): ProxyDataMediator? = bundle.getString(key)?.let { parseValue(it) }

    override fun parseValue(value: String): ProxyDataMediator = Json.decodeFromString(ProxyDataMediator.serializer(), value)

    override fun put(bundle: Bundle, key: String, value: ProxyDataMediator) {
        bundle.putString(key, Json.encodeToString(ProxyDataMediator.serializer(), value))
    }

    override fun serializeAsValue(value: ProxyDataMediator): String =
        Uri.encode(Json.encodeToString(ProxyDataMediator.serializer(), value))
}
