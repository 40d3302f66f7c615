package com.server.auditor.ssh.client.widget

import app.calteto.VaultSelectorFlowData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import editor.EditorState

/**
 * The vault sheet as the key editor opens it, from its picker state: the entity's vault checked,
 * a move in edit mode with the picker's action.
 */
fun VaultSelectorBottomSheet(
    vaultSelectorFlowData: EditorState,
    listener: VaultSelectorListener
): VaultSelectorBottomSheet = VaultSelectorBottomSheet(
    VaultSelectorFlowData(
        VaultKeyIdSpecification.Specified(vaultSelectorFlowData.vaultKeyId),
        true,
        vaultSelectorFlowData.action,
        false,
        true,
        vaultSelectorFlowData.hasUnsavedChanges,
        vaultSelectorFlowData.vaultKeyId,
        "no_credentials_sharing"
    ),
    listener = listener
)
