/*
 * Loads avatars for the rows of the current session log table, running one coroutine per row in
 * the caller's scope.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ui.sessionlogs.presentation.SessionLogsUiState
import app.sessionlog.SessionLogsTableData

internal class LoadAllAvatarsContinuation(
    private val state: SessionLogsUiState,
    private val model: SessionLogsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): SessionLogsTableData {
        val tableData = state.sessionLogsTableData
        val newData = tableData.data
            .map {
                // awaitAll keeps the original row order and throws if any row's job fails.
                scope.async { LoadAvatarContinuation(it, model).invoke() }
            }.awaitAll()
        // The columns stay as they were; only the rows are replaced.
        return tableData.copy(tableData.columns, newData)
    }
}
