package state

import app.sessionlog.SessionLogItem

/** The session logs screen's comment editor: hidden, or open on one log's row. */
sealed interface SessionLogCommentEditorState {

    data object Hidden : SessionLogCommentEditorState

    data class Visible(val sessionLogItem: SessionLogItem) : SessionLogCommentEditorState
}
