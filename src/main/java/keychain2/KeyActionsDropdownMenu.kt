package keychain2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The biometric key editor's more menu as its top bar calls it, drawn by SshKeyEditorMoreActions
 * (the key editors' shared menu): the picker hides sending, attaching and exporting.
 */
@Composable
internal fun KeyActionsDropdownMenu(
    isStored: Boolean,
    isFromPicker: Boolean,
    hasPublicKey: Boolean,
    onDismissRequest: () -> Unit,
    onLinkHostClick: () -> Unit,
    onExportClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onRenameClick: () -> Unit,
    onShareClick: () -> Unit,
    onCopyPublicKeyClick: () -> Unit,
    onViewDetailsClick: () -> Unit
) {
    // Alignment and offset are left to their defaults (bits 0x8 and 0x10).
    SshKeyEditorMoreActions.moreActionsMenu(
        isStored, isFromPicker, !hasPublicKey, null, 0L, onDismissRequest,
        onShareClick, onCopyPublicKeyClick, onViewDetailsClick, onRenameClick, onLinkHostClick, onExportClick, onRemoveClick,
        currentComposer, 0, 0, 0x18
    )
}
