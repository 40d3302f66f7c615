package ui.sessionlogs.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.sessionlog.SessionLogItem
import app.sessionlog.SessionLogItemBookmarkState
import state.SessionLogCommentEditorState

/**
 * The session logs screen's comment editor: the bottom sheet for the log the view model's editor
 * state shows. A log whose comment its user may edit opens in Create (no comment yet) or Edit; a
 * comment that can't be edited is only shown (View).
 */
@Composable
fun SessionLogCommentEditor(
    state: SessionLogCommentEditorState,
    onSave: (Long, String) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = when (state) {
        is SessionLogCommentEditorState.Visible -> SessionLogsPromotionState.Shown(
            state.sessionLogItem.sessionLogLastConnectionId,
            commentMode(state.sessionLogItem)
        )
        SessionLogCommentEditorState.Hidden -> SessionLogsPromotionState.Hidden.INSTANCE
    }
    SessionLogCommentEditorBottomSheet(
        state = sheetState,
        onSaveClick = onSave,
        onDismissRequest = onDismiss
    )
}

private fun commentMode(item: SessionLogItem): CommentMode {
    val bookmark = item.bookmarkState
    val comment = (bookmark as? SessionLogItemBookmarkState.Bookmarked)?.comment.orEmpty()
    return when {
        !bookmark.canEdit -> CommentMode.View(comment)
        comment.isEmpty() -> CommentMode.Create.INSTANCE
        else -> CommentMode.Edit(comment)
    }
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
