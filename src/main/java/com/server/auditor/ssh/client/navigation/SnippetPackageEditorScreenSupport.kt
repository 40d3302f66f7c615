/*
 * Gives the snippet package editor its own names for vault selector calls. Each one forwards to a
 * single helper on the vault key lookup, the key utilities, the selector view or one of the two
 * selector sheets. Only setupEditorVaultSelector adds behaviour: it runs the shared setup with an
 * empty callback, then routes taps on the view to the editor's listener.
 */
package com.server.auditor.ssh.client.navigation

import app.vault.sharing.VaultKeyLookup
import app.vault.sharing.VaultSelectorMenus
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils
import com.server.auditor.ssh.client.widget.EditorVaultSelectorSheet
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView

// The package editor's names for the vault selector's helpers.

/** Shows the vault; a tap on the selector asks the listener for the vault sheet. */
internal fun VaultSelectorMenus.Companion.setupEditorVaultSelector(
    view: VaultSelectorView,
    selectedKeyId: VaultKeyId,
    listener: VaultSelectorView.Listener
) {
    setupVaultSelector(view, selectedKeyId, true) { }
    // This comes after the shared setup, so it is the last click listener set on the view and the
    // one that stays.
    view.setOnClickListener { listener.onVaultSelectorActionClicked() }
}

internal fun VaultSelectorView.setVaultKey(vaultKeyId: VaultKeyId) = setSelectedVaultKeyId(vaultKeyId)

internal fun VaultKeyLookup.Companion.getCurrentKeyId(): VaultKeyId = getVaultKeyIdBlocking()

internal fun VaultKeyUtils.isDefaultKey(vaultKeyId: VaultKeyId): Boolean = isDefault(vaultKeyId)

internal fun VaultSelectorBottomSheet.close() = onMoveFinished()

internal fun EditorVaultSelectorSheet.close() = onMoveFinished()
