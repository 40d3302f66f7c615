/*
 * Decides which actions a selection context menu shows for a list of key and identity items.
 * bindMenu runs its work once the lifecycle owner is started. It hides the edit, delete, move and
 * copy actions, then turns them back on according to vault access checks on the selected items.
 * Finally it shows the selection actions and notifies the listener. setItems must be called first,
 * because the selected indices are positions in that shared list.
 */
package app.utils

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.vault.sharing.VaultKeyAccessChecker
import app.vault.sharing.VaultSelectorMenus
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import keychain.KeyItemsAdapter
import keytype.SshKeyType
import lifecycle.launchWhenStarted

class VaultSelectionMenu {

    interface SelectionUpdateListener {
        fun onUpdated()
    }

    /**
     * The list that the indices passed to bindMenu point into; setItems replaces its whole
     * contents.
     */
    private val items = mutableListOf<KeyItemsAdapter.ListItem>()

    fun setItems(containers: List<KeyItemsAdapter.ListItem>) {
        items.clear()
        items.addAll(containers)
    }

    /**
     * Prefers the key's vault key id over the identity's and falls back to VaultKeyId.empty() when
     * neither is set, which is the opposite order to collectKeyIds.
     */
    private fun resolveVaultKeyId(item: KeyItemsAdapter.ListItem): VaultKeyId {
        val key = item.key
        if (key != null) return key.vaultKeyId
        val identity = item.identity
        if (identity != null) return identity.vaultKeyId
        return VaultKeyId.empty()
    }

    private suspend fun allKeysMatch(vaultKeyIds: List<VaultKeyId>): Boolean {
        // An empty list counts as a match, so when there are no ids to check the vault actions
        // depend only on protected items.
        if (vaultKeyIds.isEmpty()) return true
        return vaultKeyIds.all { vaultKeyId ->
            val checker = VaultKeyAccessChecker()
            checker.checkVaultAccess(vaultKeyId)
        }
    }

    /**
     * Items with neither a key nor an identity are dropped by mapNotNull, and ids that
     * VaultKeyUtils marks as special are removed before any access check.
     */
    private fun collectKeyIds(selectedItems: List<KeyItemsAdapter.ListItem>): List<VaultKeyId> {
        return selectedItems
            .mapNotNull { item ->
                // An identity's key id wins; the key's id is only used when there is no identity
                val identity = item.identity
                val keyId = if (identity != null) identity.vaultKeyId else item.key?.vaultKeyId
                keyId
            }
            .filter { keyId -> !VaultKeyUtils.isSpecial(keyId) }
    }

    private fun hasSpecialItem(selectedItems: List<KeyItemsAdapter.ListItem>): Boolean {
        // Items whose type is 3 count as protected and stop the vault actions from being updated.
        return selectedItems.any { item ->
            item.type == 3
        }
    }

    private fun hasSpecialKeys(selectedItems: List<KeyItemsAdapter.ListItem>): Boolean {
        return selectedItems.any { item ->
            val keyType = item.key?.keyType ?: return@any false
            // Keys of the DSA or ECDSA-SK type count as protected, and an item without a key never
            // matches here.
            keyType == SshKeyType.DsaKeyType.Info.getValue() || 
            keyType == SshKeyType.EcdsaSkKeyType.Info.getValue()
        }
    }

    private fun hasProtectedItems(selectedItems: List<KeyItemsAdapter.ListItem>): Boolean {
        return hasSpecialItem(selectedItems) || hasSpecialKeys(selectedItems)
    }

    private fun hideAllActions(menu: Menu) {
        setEditVisible(menu, false)
        setDeleteVisible(menu, false)
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.copy_to_vault)?.isVisible = false
    }

    private fun setEditVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.edit)?.isVisible = visible
    }

    private fun setDeleteVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.delete)?.isVisible = visible
    }

    private suspend fun updateSingleItem(menu: Menu, item: KeyItemsAdapter.ListItem) {
        val vaultKeyId = resolveVaultKeyId(item)
        val checker = VaultKeyAccessChecker()
        val hasAccess = checker.checkVaultAccess(vaultKeyId)
        
        // Edit is shown for any single item whatever the access result, while delete follows the
        // access check.
        setEditVisible(menu, true)
        setDeleteVisible(menu, hasAccess)

        // The vault actions are updated only when access is granted and the item is not protected;
        // otherwise move and copy stay hidden from hideAllActions.
        if (hasAccess && !hasProtectedItems(listOf(item))) {
            VaultSelectorMenus.companion.updateMenuVisibility(menu)
        }
    }

    private suspend fun updateSelectionMenu(
        menu: Menu,
        selectedItems: List<KeyItemsAdapter.ListItem>,
    ) {
        val vaultKeyIds = collectKeyIds(selectedItems)
        // With no ids left to check, for example when every selected id is special, delete is
        // shown; otherwise every id must pass the access check.
        if (vaultKeyIds.isEmpty()) {
            setDeleteVisible(menu, true)
        } else {
            setDeleteVisible(menu, allKeysMatch(vaultKeyIds))
        }

        // Show vault actions only if all keys match and no protected items are selected
        if (allKeysMatch(vaultKeyIds) && !hasProtectedItems(selectedItems)) {
            VaultSelectorMenus.companion.updateMenuVisibility(menu)
        }
    }

    private suspend fun updateMenuForIndices(menu: Menu, indices: List<Int>) {
        val selectedItems = indices.map { items[it] }
        updateSelectionMenu(menu, selectedItems)
    }

    private suspend fun updateMenuItemAt(menu: Menu, index: Int) {
        // An out-of-range index leaves every action hidden, so only the selection actions appear.
        if (index < 0 || index >= items.size) return
        val item = items[index]
        updateSingleItem(menu, item)
    }

    fun bindMenu(
        lifecycleOwner: LifecycleOwner,
        menu: Menu,
        selectedItems: List<Int>,
        onContextMenuUpdated: SelectionUpdateListener,
    ) {
        launchWhenStarted(lifecycleOwner) {
            // Hiding first means each later step only turns actions on, so actions from an earlier
            // selection cannot stay visible.
            hideAllActions(menu)
            // Exactly one index takes the single-item path. Zero or several go through the
            // multi-selection path, where an empty selection yields no ids and so shows delete.
            if (selectedItems.size == 1) {
                updateMenuItemAt(menu, selectedItems.first())
            } else {
                updateMenuForIndices(menu, selectedItems)
            }
            menu.findItem(R.id.clear_selections)?.isVisible = true
            menu.findItem(R.id.select_identities)?.isVisible = true
            menu.findItem(R.id.select_ssh_keys)?.isVisible = true
            // The listener runs only after all visibility changes inside the started-lifecycle
            // block.
            onContextMenuUpdated.onUpdated()
        }
    }
}
