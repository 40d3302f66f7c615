package com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation

import android.os.Parcelable
import androidx.navigation.NavType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.reflect.KType

/**
 * Sealed set of destinations for the snippet editor's navigation graph, each usable as a
 * serializable type-safe route and as a Parcelable value.
 */
@Serializable
sealed interface SnippetEditorNavGraph : Parcelable {

    /**
     * Every field is nullable and defaults to null, so CreateSnippet() is a valid route with no
     * arguments.
     */
    @Parcelize
    @Serializable
    data class CreateSnippet(
        val id: Long? = null,
        val packageId: Long? = null,
        val initialScript: String? = null,
        val snippetCreationSource: String? = null
    ) : SnippetEditorNavGraph

    @Parcelize
    @Serializable
    data class SelectPackage(
        val targetVaultKeyId: VaultKeyId
    ) : SnippetEditorNavGraph {
        companion object {
            /**
             * VaultKeyId is a custom type, so this map supplies its NavType when the destination
             * is registered, letting targetVaultKeyId be encoded into the route.
             */
            val typeMap: Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    @Parcelize
    @Serializable
    data class SelectDefaultHosts(
        val targetVaultKeyId: VaultKeyId,
        val initialSnippetHostsListIds: List<Long>
    ): SnippetEditorNavGraph {
        companion object {
            /**
             * Holds the same VaultKeyId entry as SelectPackage's map.
             */
            val typeMap: Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }
}
