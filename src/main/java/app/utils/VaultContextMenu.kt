/*
 * Sets which edit, duplicate, delete and vault move/copy items a context menu shows for the
 * selected snippets and packages, based on vault access. setContainers must be called first with
 * the adapter's current items, because selections are indices into that stored copy.
 * bindContextMenu waits until the lifecycle owner is started, hides those items, reveals some
 * through the single-item or multi-item path, then notifies the listener. Each access check is a
 * suspend call on a freshly created VaultKeyAccessChecker.
 */
package app.utils

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.snippets2.SnippetsPackagesAdapter
import app.vault.sharing.VaultKeyAccessChecker
import app.vault.sharing.VaultSelectorMenus
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import lifecycle.launchWhenStarted

class VaultContextMenu {
    /**
     * Replaced as a whole by setContainers; selected indices are looked up here, so it must match
     * the adapter's order.
     */
    private val containers = ArrayList<SnippetsPackagesAdapter.AdapterItem>()

    fun setContainers(containers: List<SnippetsPackagesAdapter.AdapterItem>) {
        this.containers.clear()
        this.containers.addAll(containers)
    }

    fun bindContextMenu(
        lifecycleOwner: LifecycleOwner,
        menu: Menu,
        selectedItems: List<Int>,
        onContextMenuUpdated: VaultSelectionMenu.SelectionUpdateListener
    ) {
        lifecycleOwner.launchWhenStarted {
            hideVaultMenuItems(menu)

            // An empty selection takes the multi-item path, which leaves every item hidden.
            if (selectedItems.size == 1) {
                updateMenuItemAt(menu, selectedItems.single())
            } else {
                updateMenuForIndices(menu, selectedItems)
            }

            // Called after every visibility change, even when everything stayed hidden.
            onContextMenuUpdated.onUpdated()
        }
    }

    private suspend fun updateMenuItemAt(menu: Menu, index: Int) {
        if (index in 0 until containers.size) {
            updateSingleItem(menu, containers[index])
        }
    }

    private suspend fun updateMenuForIndices(menu: Menu, indices: List<Int>) {
        // Stale indices are skipped, as in the single-item path; with nothing left every item
        // stays hidden.
        val items = indices.mapNotNull { containers.getOrNull(it) }
        if (items.isEmpty()) return
        updateMenuItems(menu, items)
    }

    /**
     * A snippet's key wins over its package's key; an item with neither falls back to
     * VaultKeyId.empty(), which is still passed to the access checker.
     */
    private fun vaultKeyOf(item: SnippetsPackagesAdapter.AdapterItem): VaultKeyId {
        val snippetItem = item.snippetItem
        if (snippetItem != null) {
            return snippetItem.vaultKeyId
        }
        return item.packageItem?.vaultKeyId
            ?: VaultKeyId.empty()
    }

    private fun hideVaultMenuItems(menu: Menu) {
        menu.setEditVisible(false)
        menu.setDuplicateVisible(false)
        menu.setDeleteVisible(false)
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.copy_to_vault)?.isVisible = false
    }


    private suspend fun updateSingleItem(menu: Menu, item: SnippetsPackagesAdapter.AdapterItem) {
        val vaultKeyId = vaultKeyOf(item)
        val allowed = VaultKeyAccessChecker().checkVaultAccess(vaultKeyId)

        // Edit is shown for any valid single item whatever the access result, while duplicate is
        // offered only for snippets.
        menu.setEditVisible(true)

        if (item.snippetItem != null) {
            menu.setDuplicateVisible(allowed)
        }

        menu.setDeleteVisible(allowed)
        if (allowed) {
            VaultSelectorMenus.companion.updateMenuVisibility(menu)
        }
    }

    /**
     * Unlike vaultKeyOf, items with no key are dropped instead of mapped to an empty key, and keys
     * for which VaultKeyUtils.isProtected is true are removed, so neither kind can hide delete.
     */
    private fun collectVaultKeys(items: List<SnippetsPackagesAdapter.AdapterItem>): List<VaultKeyId> {
        return items.mapNotNull { item ->
            val snippetItem = item.snippetItem
            if (snippetItem != null) snippetItem.vaultKeyId else item.packageItem?.vaultKeyId
        }.filterNot { VaultKeyUtils.isProtected(it) }
    }

    /**
     * Edit and duplicate stay hidden for multiple items; with three items where one key is denied,
     * delete stays hidden too.
     */
    private suspend fun updateMenuItems(menu: Menu, items: List<SnippetsPackagesAdapter.AdapterItem>) {
        val vaultKeys = collectVaultKeys(items)
        menu.setDeleteVisible(allItemsAllowed(vaultKeys))

        if (allItemsAllowed(vaultKeys)) {
            VaultSelectorMenus.companion.updateMenuVisibility(menu)
        }
    }

    private fun Menu.setEditVisible(visible: Boolean) {
        findItem(R.id.edit)?.isVisible = visible
    }

    private fun Menu.setDuplicateVisible(visible: Boolean) {
        findItem(R.id.duplicate)?.isVisible = visible
    }

    private fun Menu.setDeleteVisible(visible: Boolean) {
        findItem(R.id.delete)?.isVisible = visible
    }

    /**
     * Returns true for an empty list, so a selection whose keys were all filtered out still shows
     * delete; it stops at the first denied key.
     */
    private suspend fun allItemsAllowed(vaultKeyIds: List<VaultKeyId>): Boolean {
        if (vaultKeyIds.isEmpty()) return true

        for (vaultKeyId in vaultKeyIds) {
            val allowed = VaultKeyAccessChecker().checkVaultAccess(vaultKeyId)
            if (!allowed) return false
        }

        return true
    }
}
