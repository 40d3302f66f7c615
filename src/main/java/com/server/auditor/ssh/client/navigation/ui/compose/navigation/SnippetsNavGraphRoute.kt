package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlin.reflect.KType

/**
 * The destinations of the Snippets graph: its start is the snippets and packages list, opened from the vaults dashboard.
 */
@Serializable
sealed interface SnippetsNavGraphRoute {

    @Serializable
    data object SnippetsRoute : SnippetsNavGraphRoute

    /** The startup snippet picker of a host editor. */
    @Serializable
    data class SelectSnippetRoute(val targetVaultKeyId: VaultKeyId, val isMultiSelect: Boolean) : SnippetsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** Runs a snippet (its script, if given, in place of the stored one) on the chosen hosts. */
    @Serializable
    data class ExecuteSnippetConnectionsRoute(
        val hostsListIds: List<Long>,
        val snippetId: Long,
        val script: String?,
        val closeSessionAfterRunning: Boolean,
    ) : SnippetsNavGraphRoute

    /** The snippet editor's picker of the hosts a snippet runs on by default. */
    @Serializable
    data class SelectDefaultSnippetHostsRoute(
        val targetVaultKeyId: VaultKeyId,
        val initialSnippetHostsListIds: List<Long>,
    ) : SnippetsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The snippet editor: a new snippet (no id), in a package if given, or the snippet of [id]. */
    @Serializable
    data class EditSnippetRoute(
        val id: Long?,
        val targetVaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
        val packageId: Long?,
    ) : SnippetsNavGraphRoute {
        companion object {
            fun typeMap(): Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The snippet editor's package picker, in the snippet's vault. */
    @Serializable
    data class SelectPackageRoute(val targetVaultKeyId: VaultKeyId, val isFromPicker: Boolean) : SnippetsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The package editor: a new package (no id) or the package of [id]. */
    @Serializable
    data class EditPackageRoute(val id: Long?, val targetVaultKeyId: VaultKeyId, val isFromPicker: Boolean) : SnippetsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** Fills a snippet's variables before it runs; [isMultiExecution] goes on to choosing hosts. */
    @Serializable
    data class SetupSnippetVariablesRoute(
        val targetVaultKeyId: VaultKeyId,
        val initialSnippetHostsListIds: List<Long>,
        val snippetId: Long,
        val isMultiExecution: Boolean,
        val snippetSourceOriginName: String,
    ) : SnippetsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** Chooses the hosts to run a snippet on (its [script], if given, in place of the stored one). */
    @Serializable
    data class SelectRunSnippetHostsRoute(
        val targetVaultKeyId: VaultKeyId,
        val initialSnippetHostsListIds: List<Long>,
        val runSnippetId: Long,
        val script: String?,
    ) : SnippetsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(VaultKeyId.navTypeEntry())
        }
    }
}
