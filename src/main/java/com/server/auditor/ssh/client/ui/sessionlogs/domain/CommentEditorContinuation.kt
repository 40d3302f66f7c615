/*
 * Opens the comment editor for one session log item. It picks an edit, view or create mode from
 * the item's bookmark state. The result is published to the view model's editor state flow, tagged
 * with the item's last connection id; cases that yield no mode return early and leave the state
 * untouched.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import kotlinx.coroutines.flow.update
import ui.sessionlogs.presentation.CommentMode
import ui.sessionlogs.presentation.SessionLogsPromotionState
import app.sessionlog.SessionLogItem
import app.sessionlog.SessionLogItemBookmarkState

internal class CommentEditorContinuation(
    private val sessionLogItem: SessionLogItem,
    private val model: SessionLogsViewModel
) {

    operator fun invoke() {
        val mode = when (val bookmarkState = sessionLogItem.bookmarkState) {
            is SessionLogItemBookmarkState.Bookmarked -> {
                if (bookmarkState.canEdit) {
                    CommentMode.Edit(bookmarkState.comment)
                } else {
                    // A read-only bookmark with an empty comment has nothing to show, so the
                    // editor stays closed.
                    if (bookmarkState.comment.isNotEmpty()) {
                        CommentMode.View(bookmarkState.comment)
                    } else return
                }
            }

            is SessionLogItemBookmarkState.NotBookmarked -> {
                // An unbookmarked item opens in create mode only when editing is allowed.
                if (bookmarkState.canEdit) {
                    CommentMode.Create.INSTANCE
                } else return
            }

            else -> return
        }
        // The new state replaces the previous value outright rather than deriving from it.
        model._sessionLogCommentEditorState.update {
            SessionLogsPromotionState.Shown(
                sessionLogItem.sessionLogLastConnectionId,
                mode
            )
        }
    }
}
