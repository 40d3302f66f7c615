package editor

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/** What the editor's vault picker opens with: the vault kind, the action, unsaved edits and the entity's vault. */
data class EditorState(
    val isPrivateVault: Boolean,
    val action: String,
    val hasUnsavedChanges: Boolean = false,
    val vaultKeyId: VaultKeyId = VaultKeyId.default
)
