/*
 * Shows or hides three context-menu actions (move to vault, add to host, delete) for the current
 * selection of known-host items. setItems stores the list, and updateMenu then reads selected
 * indexes against it once the owner reaches the started state. Each update hides all three actions
 * first and then takes the single-item path or the multi-item path, which turn actions back on
 * using VaultKeyAccessChecker results for the hosts' vault keys. The callback runs only after
 * visibility has been set.
 */
package app.utils

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.knownhosts.KnownHostsAdapter
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isSpecialKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lifecycle.launchWhenStarted

class MenuHelper {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Indexes passed to updateMenu are resolved against this list, so it must hold the adapter's
     * current items.
     */
    private val items = mutableListOf<KnownHostsAdapter.HostItem>()

    fun updateMenu(
            owner: LifecycleOwner,
            menu: Menu,
            selectedItems: List<Int>,
            onContextMenuUpdated: MenuUpdateCallback) {
        owner.launchWhenStarted {
            // Starting from all hidden means each path only has to switch on what applies.
            hideMenuItems(menu)
            // Zero or several selected indexes go to the multi-item path; an empty selection
            // leaves no keys, and all() on an empty list is true, so delete and move to vault are
            // shown.
            if (selectedItems.size == 1) {
                updateMenuForItem(menu, selectedItems.last())
            } else {
                updateMenuForIndexes(menu, selectedItems)
            }
            // Called after every visibility change so the caller sees the final menu state.
            onContextMenuUpdated.onUpdated()
        }
    }

    fun setItems(containers: List<KnownHostsAdapter.HostItem>) {
        items.clear()
        items.addAll(containers)
    }

    private suspend fun updateMenuForItem(menu: Menu, index: Int) {
        // An index outside the list leaves all three actions hidden.
        if (index >= 0 && index < items.size) {
            val host = items[index]
            updateMenuForHost(menu, host)
        }
    }

    private suspend fun updateMenuForIndexes(menu: Menu, indexes: List<Int>) {
        val hosts = mutableListOf<KnownHostsAdapter.HostItem>()
        indexes.forEach { hosts.add(items[it]) }
        updateMenuForHosts(menu, hosts)
    }

    private suspend fun updateMenuForHosts(menu: Menu, items: List<KnownHostsAdapter.HostItem>) {
        setAddToHostVisible(menu, false)
        val keyIds = filterVaultKeyIds(items)
        // Otherwise both actions need access to every non-special key; with keys a and b where
        // only a is allowed, both stay hidden.
        if (keyIds.all { isSpecialKey(it) }) {
            setDeleteVisible(menu, true)
            setMoveToVaultVisible(menu, true)
        } else {
            setDeleteVisible(menu, allKeysAllowed(keyIds.filter { !isSpecialKey(it) }))
            setMoveToVaultVisible(menu, allKeysAllowed(keyIds.filter { !isSpecialKey(it) }))
        }
    }

    private fun filterVaultKeyIds(containers: List<KnownHostsAdapter.HostItem>): List<VaultKeyId> {
        return containers.map { it.host.vaultKeyId }.filter { !isSpecialKey(it) }
    }

    private fun vaultKeyIdOf(item: KnownHostsAdapter.HostItem): VaultKeyId {
        // A null host falls back to VaultKeyId.empty().
        return item.host?.vaultKeyId ?: VaultKeyId.empty()
    }

    private suspend fun updateMenuForHost(menu: Menu, host: KnownHostsAdapter.HostItem) {
        val keyId = vaultKeyIdOf(host)
        // Add to host is offered only when the host is not already in hosts.
        setAddToHostVisible(menu, !host.host.isInHosts)
        // One access check decides both delete and move to vault.
        val vaultAllowed = VaultKeyAccessChecker().checkVaultAccess(keyId)
        setDeleteVisible(menu, vaultAllowed)
        setMoveToVaultVisible(menu, vaultAllowed)
    }

    private fun hideMenuItems(menu: Menu) {
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.add_to_host)?.isVisible = false
        menu.findItem(R.id.delete)?.isVisible = false
    }

    private fun setMoveToVaultVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.move_to_vault)?.isVisible = visible
    }

    private fun setAddToHostVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.add_to_host)?.isVisible = visible
    }

    private fun setDeleteVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.delete)?.isVisible = visible
    }

    private suspend fun allKeysAllowed(keyIds: List<VaultKeyId>): Boolean {
        // all() stops at the first denied key, and each key gets a new checker instance.
        return keyIds.all { VaultKeyAccessChecker().checkVaultAccess(it) }
    }
}
