/*
 * Filters connections through the view model's filtering use case. Only the models whose isChecked
 * flag is set are passed on as criteria.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import app.hosts.model.VaultKeyDbModel
import app.hosts.model.SessionLogAndLastConnection as Filter

internal class FilterLogsContinuation(
    private val model: SessionLogsViewModel
) {
    suspend fun startFiltering(filters: List<Filter>, sessionLogs: List<VaultKeyDbModel>): List<Filter> =
        model.filterSessionLogsUseCase.filterConnections(filters, sessionLogs.filter { item -> item.isChecked })
}
