package com.server.auditor.ssh.client.ui.sessionlogs.data

import kotlinx.serialization.Serializable

/** The date column's order: oldest or newest first. */
@Serializable
sealed class SessionLogsColumnDateSortState {

    @Serializable
    data object Asc : SessionLogsColumnDateSortState()

    @Serializable
    data object Desc : SessionLogsColumnDateSortState()
}
