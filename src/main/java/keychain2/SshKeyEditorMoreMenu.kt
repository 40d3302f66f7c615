package keychain2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The key editor's more menu as its top bar calls it, drawn by SshKeyEditorMoreActions: removal
 * and host attachment need an editable key, the picker hides sending, attaching and exporting,
 * and a key without a public key shows none of the public key's actions.
 */
@Composable
internal fun SshKeyEditorMoreMenu(
    canEdit: Boolean,
    isFromPicker: Boolean,
    hasPublicKey: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onExport: () -> Unit,
    onBackEvent: () -> Unit,
    onDismissEvent: () -> Unit,
    onShare: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit
) {
    // Alignment and offset are left to their defaults (bits 0x8 and 0x10).
    SshKeyEditorMoreActions.moreActionsMenu(
        canEdit, isFromPicker, !hasPublicKey, null, 0L, onDismissRequest,
        onShare, onBackEvent, onCancel, onConfirm, onDismissEvent, onExport, onDelete,
        currentComposer, 0, 0, 0x18
    )
}
