/*
 * Starts SFTP connections for a list of connections through the view model's use case. It tags
 * every connection with a context-menu origin first, and hands each id reported as connected to
 * openTerminalActivityIfNotLocked.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.utils.analytics.Avo

internal class SftpConnectionsStarter(
    private val connections: List<Connection>,
    private val model: HomeScreenViewModel
) {

    suspend fun start() {
        // The origin is written before connectAll so that every connection already carries it when
        // the use case receives the list.
        connections.forEach { it.connectionOrigin = Avo.ConnectionOrigin.CONNECT_IN_CONTEXT_MENU }
        model.startSftpConnectionsUseCase.connectAll(
            connections,
            onConnected = { id -> model.openTerminalActivityIfNotLocked(melsaLia = id) }
        )
    }

}
