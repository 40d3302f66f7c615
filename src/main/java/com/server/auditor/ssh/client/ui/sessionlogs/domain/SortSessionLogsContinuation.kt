/*
 * Sorts session logs by bookmark and date according to the given column sort states. Each sorted
 * entry is then mapped into a display item, with all mappings running concurrently in the caller's
 * scope.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumnDateSortState
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumnSavedSortState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.hosts.model.SessionLogAndLastConnection
import app.sessionlog.SessionLogItem

internal class SortSessionLogsContinuation(
    private val model: SessionLogsViewModel,
    private val list: List<SessionLogAndLastConnection>,
    private val savedSortState: SessionLogsColumnSavedSortState,
    private val dateSortState: SessionLogsColumnDateSortState
) {
    suspend operator fun invoke(scope: CoroutineScope): List<SessionLogItem> {
        // with(model) brings the view model's sortedByBookmarkAndDate extension into scope.
        val sortedByBookmarkAndDate = with(model) { list.sortedByBookmarkAndDate(savedSortState, dateSortState) }
        // awaitAll returns results in input order, so the sort order survives the concurrent
        // mapping.
        return sortedByBookmarkAndDate.map {
            scope.async {
                PrepareSessionLogItemContinuation(model, it).invoke()
            }
        }.awaitAll()
    }
}
