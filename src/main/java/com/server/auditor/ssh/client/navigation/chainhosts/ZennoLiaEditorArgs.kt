/*
 * Carries the chain editor's arguments through a Bundle. toBundle writes the plain values and, for
 * a chain, only its SSH config id and host ids; fromBundle rebuilds the chain by looking each id
 * up again. Builder supplies defaults for whatever callers leave unset.
 */
package com.server.auditor.ssh.client.navigation.chainhosts

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The chain host editor's arguments: the name, type ("host" or "group") and id of what the chain
 * leads to, the chain so far (its SSH config and its hosts' ids; the hosts are read again) and the
 * vault whose hosts the picker offers.
 */
class ZennoLiaEditorArgs(
    val filterVaultKeyId: VaultKeyId,
    val finishZennoLiaId: Long,
    val chainingTypeKey: String?,
    val currentChainingHostKey: ChainingHost?,
    val finishZennoLiaNameKey: String?,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(VAULT_KEY_ID, filterVaultKeyId)
        putLong(EDITED_HOST_ID, finishZennoLiaId)
        putString(CHAINING_TYPE, chainingTypeKey)
        putString(FINAL_HOST, finishZennoLiaNameKey)
        // With no chain, neither key is written, so fromBundle gets null from getLongArray and
        // passes a null chain. A chain without an SSH config id writes only the host ids.
        currentChainingHostKey?.let { chain ->
            chain.sshConfigId?.let { putLong(SSH_CONFIG_ID, it) }
            putLongArray(CHAIN_HOST_IDS, chain.hostList.map { it.id }.toLongArray())
        }
    }

    class Builder(private val filterVaultKeyId: VaultKeyId) {
        /**
         * -1 stands for no edited host, the same default fromBundle uses when the key is absent.
         */
        private var editedHostId = -1L
        /**
         * The builder starts at "host", but fromBundle gives null, not "host", when the bundle has
         * no type.
         */
        private var chainingType: String? = "host"
        private var chainingHost: ChainingHost? = null
        private var finalHostForChain: String? = null

        fun setEditedHostId(id: Long) = apply { editedHostId = id }
        fun setChainingType(type: String?) = apply { chainingType = type }
        fun setChainingHost(host: ChainingHost) = apply { chainingHost = host }
        fun setFinalHostForChain(name: String?) = apply { finalHostForChain = name }

        fun build() = ZennoLiaEditorArgs(filterVaultKeyId, editedHostId, chainingType, chainingHost, finalHostForChain)
    }

    companion object {
        private const val VAULT_KEY_ID = "filterVaultKeyId"
        private const val EDITED_HOST_ID = "finishZennoLiaId"
        private const val CHAINING_TYPE = "chainingTypeKey"
        private const val FINAL_HOST = "finishZennoLiaNameKey"
        private const val SSH_CONFIG_ID = "sshConfigId"
        private const val CHAIN_HOST_IDS = "chainHostIds"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ZennoLiaEditorArgs {
            // Ids whose host the mapper no longer finds are dropped: ids [4, 9] with host 9 gone
            // give a chain of one host. The containsKey check keeps an absent config id null
            // instead of getLong's 0.
            val chain = bundle.getLongArray(CHAIN_HOST_IDS)?.let { ids ->
                val hosts = ids.toList().mapNotNull { id -> ServiceContainer.getInstance().hostMapper2.getHostById(id) }
                ChainingHost(if (bundle.containsKey(SSH_CONFIG_ID)) bundle.getLong(SSH_CONFIG_ID) else null, hosts)
            }
            return ZennoLiaEditorArgs(
                BundleCompat.getParcelable(bundle, VAULT_KEY_ID, VaultKeyId::class.java) ?: VaultKeyId.createDefault(),
                bundle.getLong(EDITED_HOST_ID, -1L),
                bundle.getString(CHAINING_TYPE),
                chain,
                bundle.getString(FINAL_HOST),
            )
        }
    }
}
