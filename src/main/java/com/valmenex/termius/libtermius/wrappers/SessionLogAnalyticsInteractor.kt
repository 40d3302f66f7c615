/*
 * Writes and deletes per-session log sizes in a key-value store, keyed by uuid. Each call launches
 * its work on the given coroutine scope (MainScope by default) and returns at once.
 * handleSuccessAnalyticsSending deletes the entry for a uuid.
 */
package com.valmenex.termius.libtermius.wrappers

import app.connections.KeyValueRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.session3.ActiveConnectionHolder

class SessionLogAnalyticsInteractor(
    private val coroutineScope: CoroutineScope = MainScope(),
    private val sessionLogAnalyticsRepository: KeyValueRepository,
) {
    fun handleActiveSessions(terminalSessions: List<ActiveConnectionHolder>) {
        this.coroutineScope.launch {
            terminalSessions.forEach { connection ->
                connection.session?.let { session ->
                    connection.activeConnection?.uuid?.let {
                        sessionLogAnalyticsRepository.insertEntry(
                            it,
                            session.getLogSize(),
                        )
                    }
                }
            }
        }
    }

    fun handleSuccessAnalyticsSending(uuid: String) {
        this.coroutineScope.launch {
            sessionLogAnalyticsRepository.deleteEntry(uuid)
        }
    }

    fun insertNewEntry(
        uuid: String,
        size: Long,
    ) {
        this.coroutineScope.launch {
            sessionLogAnalyticsRepository.insertEntry(uuid, size)
        }
    }
}
