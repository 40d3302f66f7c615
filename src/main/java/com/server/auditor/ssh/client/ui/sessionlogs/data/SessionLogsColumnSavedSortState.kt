/*
 * Picks the saved column's header icon from its sort state: Saved shows the filled bookmark and
 * None the outlined one.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons.BookmarkKt
import app.icons.BookmarkOutlinedKt
import app.icons.IconPack
import kotlinx.serialization.Serializable

/** The saved column's order: saved logs first, or no order by bookmark. */
@Serializable
sealed class SessionLogsColumnSavedSortState {

    /**
     * Composable because rememberVectorPainter must run inside a composition, so call it only from
     * composable code; the painter is remembered across recompositions.
     */
    @Composable
    fun getIcon(): Painter = when (this) {
        Saved -> rememberVectorPainter(BookmarkKt.getBookmark(IconPack.INSTANCE))
        None -> rememberVectorPainter(BookmarkOutlinedKt.getBookmarkOutlined(IconPack.INSTANCE))
    }

    @Serializable
    data object Saved : SessionLogsColumnSavedSortState()

    @Serializable
    data object None : SessionLogsColumnSavedSortState()
}
