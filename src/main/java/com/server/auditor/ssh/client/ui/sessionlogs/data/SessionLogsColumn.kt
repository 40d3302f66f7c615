package com.server.auditor.ssh.client.ui.sessionlogs.data

import kotlinx.serialization.Serializable

/**
 * A column of the session logs table: the date and saved columns carry their sort state, and only
 * the host column takes the width the others leave.
 */
@Serializable
sealed class SessionLogsColumn {

    open fun canFillAvailableSpace(): Boolean = false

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
