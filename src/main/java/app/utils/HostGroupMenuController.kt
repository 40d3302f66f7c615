/*
 * Sets which actions of a host-and-group context menu are visible for a selection given as
 * positions in a stored list. setContainers must first fill that list, because bindContextMenu
 * resolves its indices against it. Inside launchWhenStarted, bindContextMenu hides the items, then
 * sends one index through the single-item rules and any other count through the selection rules,
 * and finally calls the listener. Visibility depends on vault key access checks, on whether a host
 * has localProperties, and on whether it has an active terminal or SFTP connection.
 */
package app.utils

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.session3.SessionRegistry
import app.vault.sharing.VaultKeyAccessChecker
import app.vault.sharing.VaultSelectorMenus
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem as HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer as HostGroupItem
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import lifecycle.launchWhenStarted

class HostGroupMenuController {

    /**
     * Positions passed to bindContextMenu index into this list, so it must match what the user
     * sees when the menu is bound.
     */
    private val containers = arrayListOf<HostGroupItem>()

    private fun Menu.setHostItemsVisible(isVisible: Boolean) {
        findItem(R.id.duplicate)?.isVisible = isVisible
        findItem(R.id.delete)?.isVisible = isVisible
        findItem(R.id.change_group)?.isVisible = isVisible
    }

    private fun Menu.setCloseHostVisible(isVisible: Boolean) {
        findItem(R.id.close_host)?.isVisible = isVisible
    }

    private fun Menu.setEditVisible(isVisible: Boolean) {
        findItem(R.id.edit)?.isVisible = isVisible
    }

    /**
     * Copies the elements into this controller's own list, so later changes to the caller's list
     * are ignored until the next call.
     */
    fun setContainers(containers: MutableList<HostGroupItem>) {
        this.containers.clear()
        this.containers.addAll(containers)
    }

    interface OnContextMenuUpdatedListener {
        fun onUpdated()
    }

    /**
     * An empty list passes. Otherwise each key needs a successful check, and all() stops at the
     * first denied key.
     */
    private suspend fun checkContainerVaultKeys(vaultKeys: List<VaultKeyId>): Boolean {
        if (vaultKeys.isEmpty()) return true
        return vaultKeys.all { VaultKeyAccessChecker().checkVaultAccess(it) }
    }

    private suspend fun checkHostVaultKeys(hosts: List<Host>): Boolean {
        if (hosts.isEmpty()) return true
        return hosts.all { VaultKeyAccessChecker().checkVaultAccess(it.vaultKeyId) }
    }

    /**
     * Keys that VaultKeyUtils reports as unused are ignored. Only the remaining keys must be
     * accessible. For example, [unused, k1] checks only k1, and a list of only unused keys returns
     * true.
     */
    private suspend fun checkDeletableVaultKeys(vaultKeys: List<VaultKeyId>): Boolean {
        val blocking = vaultKeys.any { !VaultKeyUtils.isUnused(it) }
        if (!blocking) return true
        val relevantKeys = vaultKeys.filter { !VaultKeyUtils.isUnused(it) }
        return checkContainerVaultKeys(relevantKeys)
    }

    /**
     * One access result drives duplicate, delete and change_group together.
     */
    private suspend fun updateVaultKeyMenu(menu: Menu, vaultKeyId: VaultKeyId) {
        val canAccess = VaultKeyAccessChecker().checkVaultAccess(vaultKeyId)
        menu.setHostItemsVisible(canAccess)
    }

    private suspend fun updateSelectionMenu(menu: Menu, containers: List<HostGroupItem>) {

        val isAllContainersNotConnected =
            containers.all { it.type == 0 }

        // If any container is not type 0, SFTP is hidden and the host-only rules below are
        // skipped. change_group and close_host then stay hidden.
        if (!isAllContainersNotConnected) {
            menu.findItem(R.id.connect_via_sftp)?.isVisible = false
        } else {

            // This branch casts every selected container to HostContainer, so it relies on every
            // container whose type is 0 being a host.
            val hosts = containers.map { (it as HostContainer).host }

            // change_group shows when no host has a used key. Otherwise every host's key must be
            // accessible. duplicate stays hidden for multi-selections.
            val allHostKeysUnused = allHostKeysUnused(hosts)
            if (allHostKeysUnused) {
                menu.findItem(R.id.change_group)?.isVisible = true
            } else {
                menu.findItem(R.id.change_group)?.isVisible = checkHostVaultKeys(hosts)
            }

            // close_host shows only if every selected host has a live connection. An empty
            // selection counts as all connected.
            val isAllHostsConnected = hosts.all { isHostConnected(it) }

            menu.setCloseHostVisible(isAllHostsConnected)

            val hasLocalHosts = containers.any { it is HostContainer && it.host.localProperties != null }
            menu.findItem(R.id.connect_via_sftp)?.isVisible = !hasLocalHosts
        }

        // Unused keys are already filtered out here, so checkDeletableVaultKeys on this list only
        // checks access.
        val vaultKeysInSelection = collectVaultKeys(containers)

        // delete shows when every container's key is unused, or when every used key in the
        // selection is accessible.
        menu.findItem(R.id.delete)?.let { deleteItem ->
            val shouldShowDelete = if (allVaultKeysUnused(containers)) {
                true
            } else {
                checkDeletableVaultKeys(vaultKeysInSelection)
            }
            deleteItem.isVisible = shouldShowDelete
        }

        // With any local host selected, the vault actions keep the state hideAllItems gave them.
        if (hasLocalProperties(containers)) return

        val canDropVaults = checkDeletableVaultKeys(vaultKeysInSelection)

        if (canDropVaults) {
            VaultSelectorMenus.updateVaultActions(menu)
        }
    }

    /**
     * Containers that are neither hosts nor groups add no key.
     */
    private fun collectVaultKeys(containers: List<HostGroupItem>): List<VaultKeyId> {
        return containers.mapNotNull { container ->
            when (container) {
                is HostContainer -> container.host.vaultKeyId
                is GroupItem -> container.group.vaultKeyId
                else -> null
            }
        }.filter { !VaultKeyUtils.isUnused(it) }
    }

    /**
     * A stale position leaves every item hidden.
     */
    private suspend fun updateMenuAt(menu: Menu, position: Int) {
        if (position < 0 || position >= containers.size) return
        updateItemMenu(menu, containers[position])
    }

    private suspend fun updateMenuForIndices(menu: Menu, indices: List<Int>) {
        // Stale indices are skipped, as in updateMenuAt; with nothing left every item stays hidden.
        val menuContainers = indices.mapNotNull { containers.getOrNull(it) }
        if (menuContainers.isEmpty()) return
        updateSelectionMenu(menu, menuContainers)
    }

    /**
     * For a group, edit shows, close_host and SFTP stay hidden, and delete and the vault actions
     * depend on a single access check of the group's key.
     */
    private suspend fun applyGroupMenu(menu: Menu, group: GroupDBModel) {
        menu.setEditVisible(true)
        menu.setCloseHostVisible(false)
        val canAccess = VaultKeyAccessChecker().checkVaultAccess(group.vaultKeyId)
        if (canAccess) {
            VaultSelectorMenus.updateVaultActions(menu)
        }
        menu.findItem(R.id.delete)?.isVisible = canAccess
        menu.findItem(R.id.connect_via_sftp)?.isVisible = false
    }

    /**
     * For a host, edit shows, and duplicate, delete and change_group follow key access. Vault
     * actions are updated only for non-local hosts with access. SFTP is hidden only for local
     * hosts; otherwise its visibility is left untouched.
     */
    private suspend fun applyHostMenu(menu: Menu, host: Host) {
        menu.setEditVisible(true)
        updateVaultKeyMenu(menu, host.vaultKeyId)
        menu.setCloseHostVisible(isHostConnected(host))
        val canAccess = VaultKeyAccessChecker().checkVaultAccess(host.vaultKeyId)
        if (host.localProperties == null && canAccess) {
            VaultSelectorMenus.updateVaultActions(menu)
        }
        if (host.localProperties != null) {
            menu.findItem(R.id.connect_via_sftp)?.isVisible = false
        }
    }

    /**
     * An empty list, or containers of any other type, count as unused.
     */
    private fun allVaultKeysUnused(containers: List<HostGroupItem>): Boolean {
        if (containers.isEmpty()) return true
        return containers.all { item ->
            when (item) {
                is HostContainer -> VaultKeyUtils.isUnused(item.host.vaultKeyId)
                is GroupItem -> VaultKeyUtils.isUnused(item.group.vaultKeyId)
                else -> true
            }
        }
    }

    private fun allHostKeysUnused(hosts: List<Host>): Boolean {
        if (hosts.isEmpty()) return true
        return hosts.all { VaultKeyUtils.isUnused(it.vaultKeyId) }
    }

    /**
     * A host counts as connected if any terminal connection or any SFTP holder with a non-null
     * connection carries its id.
     */
    private fun isHostConnected(host: Host): Boolean {
        return SessionManager.getInstance().activeTerminalConnection.any { it.hostId == host.id }
            || SessionRegistry.instance.sftpHolders.any { it.connection?.hostId == host.id }
    }

    private fun hasLocalProperties(containers: List<HostGroupItem>): Boolean {
        if (containers.isEmpty()) return false
        return containers.any { it is HostContainer && it.host.localProperties != null }
    }

    /**
     * Items of any other type leave the menu as hideAllItems set it.
     */
    private suspend fun updateItemMenu(menu: Menu, item: HostGroupItem) {
        when (item) {
            is HostContainer -> applyHostMenu(menu, item.host)
            is GroupItem -> applyGroupMenu(menu, item.group)
        }
    }

    /**
     * connect_via_sftp is not reset here, so it keeps its previous visibility unless the later
     * rules set it.
     */
    private fun hideAllItems(menu: Menu) {
        menu.setEditVisible(false)
        menu.setHostItemsVisible(false)
        menu.setCloseHostVisible(false)
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.copy_to_vault)?.isVisible = false
    }

    fun bindContextMenu(
        owner: LifecycleOwner,
        menu: Menu,
        selectedItems: List<Int>,
        onContextMenuUpdated: OnContextMenuUpdatedListener
    ) {
        owner.launchWhenStarted {
            hideAllItems(menu)

            // One index goes through the single-item rules, which ignore an out-of-range position;
            // any other count, including none, goes through the selection rules, which skip
            // out-of-range positions.
            if (selectedItems.size == 1) {
                updateMenuAt(menu, selectedItems.first())
            } else {
                updateMenuForIndices(menu, selectedItems)
            }

            // The listener is called after every visibility change, even when all indices were
            // skipped.
            onContextMenuUpdated.onUpdated()
        }
    }
}
