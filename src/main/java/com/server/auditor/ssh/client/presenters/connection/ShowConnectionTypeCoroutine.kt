/*
 * Builds a connection-type step from the current connection and the host port, keeps that
 * connection on the presenter, then shows the step and opens it.
 */
package com.server.auditor.ssh.client.presenters.connection

import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog

internal suspend fun NewConnectionFlowPresenter.showConnectionType(
    connectionType: TypeOfCurrentConnection,
    hostPort: String,
) {
    // Only a terminal connection counts as legacy; SFTP, port forwarding, unknown or any other
    // type gives false.
    val legacy = when (connectionType) {
        is TypeOfCurrentConnection.TerminalConnection -> true
        is TypeOfCurrentConnection.PortForwardingConnection,
        is TypeOfCurrentConnection.SftpConnection,
        is TypeOfCurrentConnection.Unknown -> false
        // The Java class is not sealed: any other type is not a terminal's either.
        else -> false
    }
    val isLastConnection = connectionType.isLastConnection
    NewConnectionFlowDialog.Step.ConnectionTypeStep(hostPort, legacy, isLastConnection).also {
        // Stored on the presenter before the view is updated.
        this.connectionType = connectionType

        viewState.showConnectionFlow(it)
        viewState.openFlowAction(it)
    }
}
