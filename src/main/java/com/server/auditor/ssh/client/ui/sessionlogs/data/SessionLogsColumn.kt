package com.server.auditor.ssh.client.ui.sessionlogs.data

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable

/**
 * A column of the session logs table: the date and saved columns carry their sort state, and only
 * the host column takes the width the others leave.
 */
@Serializable
sealed class SessionLogsColumn {

    open fun canFillAvailableSpace(): Boolean = false

    /** The width the table gives the column before the host column takes what is left. */
    fun preferredWidth(): Dp = when (this) {
        is Date -> 120.dp
        User -> 70.dp
        Host -> 160.dp
        is Saved -> 200.dp
    }

    @Serializable
    data class Date(val sortState: SessionLogsColumnDateSortState = SessionLogsColumnDateSortState.Desc) : SessionLogsColumn()

    @Serializable
    data object User : SessionLogsColumn()

    @Serializable
    data object Host : SessionLogsColumn() {
        override fun canFillAvailableSpace(): Boolean = true
    }

    @Serializable
    data class Saved(val sortState: SessionLogsColumnSavedSortState = SessionLogsColumnSavedSortState.None) : SessionLogsColumn()
}
