/*
 * Decides which context-menu actions for port-forwarding items are visible. The decision depends
 * on the selection, on whether each item's rule is active, and on whether the vault keys pass an
 * access check. setContainers stores the list that selected indices refer to, so it must be
 * current before bindContextMenu. bindContextMenu runs in a coroutine started on the owner's
 * lifecycle. It hides every managed item, applies single-item or multi-item rules, then calls the
 * callback so the caller can refresh the menu. Access checks suspend, and each check creates its
 * own VaultKeyAccessChecker.
 */
package app.utils

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.portforwarding.ui.PortForwardingAdapter.PortForwardingItem
import app.vault.sharing.VaultKeyAccessChecker
import app.vault.sharing.VaultSelectorMenus
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isSpecial
import lifecycle.launchWhenStarted

class VaultMenuController {

    /**
     * A copy of the items; selection indices are positions in this list.
     */
    private val containers = arrayListOf<PortForwardingItem>()

    fun bindContextMenu(
        owner: LifecycleOwner,
        menu: Menu,
        selectedItems: List<Int>,
        onContextMenuUpdated: MenuUpdateCallback
    ) {
        // The work waits until the owner is started, so the menu changes after this method
        // returns.
        owner.launchWhenStarted {
            hideVaultMenuItems(menu)

            // An empty selection takes the multi-item path, finds nothing, and leaves every item
            // hidden; the callback still runs.
            if (selectedItems.size == 1) {
                updateMenuItemAt(menu, selectedItems.first())
            } else {
                updateMenuForSelection(menu, selectedItems)
            }

            onContextMenuUpdated.onUpdated()
        }
    }

    fun setContainers(
        containers: List<PortForwardingItem>
    ) {
        this.containers.clear()
        this.containers.addAll(containers)
    }

    private suspend fun updateMenuItems(menu: Menu, selectedItems: List<PortForwardingItem>) {
        // The collected keys already exclude special ones.
        val vaultKeyIds = collectVaultKeyIds(selectedItems)

        // False when every selected item has a special key, because the list is then empty. In
        // that case delete is shown without any check.
        if (vaultKeyIds.any { !it.isSpecial }) {
            val nonSpecialKeys = vaultKeyIds.filterNot { it.isSpecial }
            val validKeys = checkAllKeysValid(nonSpecialKeys)

            setDeleteItemVisible(menu, validKeys)
        } else {
            setDeleteItemVisible(menu, true)
        }

        // Connect stays hidden for multiple items, and edit stays hidden from hideVaultMenuItems.
        setConnectItemVisible(menu, false)
        // Close shows only when every selected rule is active. For example, one active and one
        // inactive rule keep it hidden.
        setCloseItemVisible(menu, areAllSessionsActive(selectedItems))

        val nonSpecialKeys = vaultKeyIds.filterNot { it.isSpecial }
        // Access is checked again here. Move and copy stay as hideVaultMenuItems left them unless
        // every key passes.
        val allKeysValid = checkAllKeysValid(nonSpecialKeys)

        if (allKeysValid) {
            VaultSelectorMenus.companion.updateMenuVisibility(menu)
        }
    }

    private fun getVaultKeyId(item: PortForwardingItem): VaultKeyId {
        return item.rule.vaultKeyId
    }

    private suspend fun updateMenuForSelection(
        menu: Menu,
        checkedIndices: List<Int>
    ) {
        // Stale indices are skipped, as in the single-item path; with nothing left every item
        // stays hidden.
        val selectedItems = checkedIndices.mapNotNull { containers.getOrNull(it) }
        if (selectedItems.isEmpty()) return
        updateMenuItems(menu, selectedItems)
    }

    private suspend fun updateMenuItemAt(menu: Menu, index: Int) {
        // An out-of-range index leaves every item hidden.
        if (index in containers.indices) {
            val container = containers[index]
            updateMenuItemForSession(menu, container)
        }
    }

    private suspend fun updateMenuItemForSession(
        menu: Menu,
        portForwardingItem: PortForwardingItem
    ) {
        val vaultKeyId = getVaultKeyId(portForwardingItem)
        val isValid = VaultKeyAccessChecker().checkVaultAccess(vaultKeyId)
        val isActive = portForwardingItem.rule.isActive()

        // Edit is always shown for one item. Connect and close are mutually exclusive by active
        // state, and delete needs the access check to pass.
        setEditItemVisible(menu, true)
        setConnectItemVisible(menu, !isActive)
        setCloseItemVisible(menu, isActive)
        setDeleteItemVisible(menu, isValid)

        if (isValid) {
            VaultSelectorMenus.companion.updateMenuVisibility(menu)
        }
    }

    private fun areAllSessionsActive(sessions: List<PortForwardingItem>): Boolean {
        return sessions.all { it.rule.isActive() }
    }

    private fun collectVaultKeyIds(sessions: List<PortForwardingItem>): List<VaultKeyId> {
        return sessions
            .map { it.rule.vaultKeyId }
            .filter { !it.isSpecial }
    }

    private suspend fun checkAllKeysValid(keyIds: List<VaultKeyId>): Boolean {
        // all stops at the first key that fails and gives true for an empty list.
        return keyIds.all { keyId ->
            VaultKeyAccessChecker().checkVaultAccess(keyId)
        }
    }

    /**
     * Resets every managed item so visibility from a previous selection does not carry over.
     */
    private fun hideVaultMenuItems(menu: Menu) {
        setEditItemVisible(menu, false)
        setConnectItemVisible(menu, false)
        setCloseItemVisible(menu, false)
        setDeleteItemVisible(menu, false)
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.copy_to_vault)?.isVisible = false
    }

    private fun setCloseItemVisible(menu: Menu, isVisible: Boolean) {
        menu.findItem(R.id.close)?.isVisible = isVisible
    }

    private fun setConnectItemVisible(menu: Menu, isVisible: Boolean) {
        menu.findItem(R.id.connect)?.isVisible = isVisible
    }

    private fun setDeleteItemVisible(menu: Menu, isVisible: Boolean) {
        menu.findItem(R.id.delete)?.isVisible = isVisible
    }

    private fun setEditItemVisible(menu: Menu, isVisible: Boolean) {
        menu.findItem(R.id.edit)?.isVisible = isVisible
    }

}
