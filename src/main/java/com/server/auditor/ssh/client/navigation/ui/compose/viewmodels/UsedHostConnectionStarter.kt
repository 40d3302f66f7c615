/*
 * Starts a terminal connection from a stored last connection, identified by id. It wraps the
 * record in a UsedHost tagged with the given origin and passes a one-element list to the view
 * model's terminal use case.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.connections.LastConnectionRepository
import com.server.auditor.ssh.client.models.UsedHost
import com.server.auditor.ssh.client.utils.analytics.Avo

internal class UsedHostConnectionStarter(
    private val connectionId: Long,
    private val origin: Avo.ConnectionOrigin,
    private val model: HomeScreenViewModel
) {

    suspend fun start() {
        val lastConnection = LastConnectionRepository.getInstance().removeById(connectionId)
        // A null result from removeById means there is nothing to connect, so start returns
        // without calling the use case.
        if (lastConnection != null) {
            val usedHost = UsedHost(lastConnection)
            usedHost.connectionOrigin = origin
            val connections = listOf(usedHost)
            // If starting fails, the view model dismisses the pending new terminal connection.
            model.startTerminalConnectionsUseCase.start(
                connections,
                onStartConnectionError = { model.dismissStartNewTerminalConnection() }
            )
        }
    }

}
