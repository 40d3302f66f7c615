package ui.sessionlogs.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The session logs screen's comment editor: the bottom sheet in the state the view model's
 * comment editor continuation set (the log's id and its Create, Edit or View mode), or hidden.
 */
@Composable
fun SessionLogCommentEditor(
    state: SessionLogsPromotionState,
    onSave: (Long, String) -> Unit,
    onDismiss: () -> Unit
) {
    SessionLogCommentEditorBottomSheet(
        state = state,
        onSaveClick = onSave,
        onDismissRequest = onDismiss
    )
}

/**
 * The link actions the comment editor shows for a tapped link (open, copy): the session log
 * bookmark comment's link actions dialog.
 */
@Composable
fun LinkActionsSheet(
    url: String,
    isAuthorizedUser: Boolean,
    onOpenUrlClick: (String) -> Unit,
    onCopyUrlClick: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    SessionLogBookmarkCommentLinkActionsDialogKt.SessionLogBookmarkCommentLinkActionsDialog(
        url, isAuthorizedUser, onOpenUrlClick, onCopyUrlClick, onDismissRequest, currentComposer, 0, 0
    )
}
