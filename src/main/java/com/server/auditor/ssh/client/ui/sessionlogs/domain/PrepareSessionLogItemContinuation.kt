/*
 * Turns one session log and its last connection into a display item. It delegates to the view
 * model's mapping use case, passing the application.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import app.hosts.model.SessionLogAndLastConnection
import app.sessionlog.SessionLogItem

internal class PrepareSessionLogItemContinuation(
    private val model: SessionLogsViewModel,
    private val sessionLogAndLastConnection: SessionLogAndLastConnection
) {
    suspend operator fun invoke(): SessionLogItem =
        model.prepareSessionLogItemUseCase.map(model.application, sessionLogAndLastConnection)
}
