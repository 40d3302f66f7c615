/*
 * Follows the same steps as saving a host, but through the with-port savers, and ends the flow on
 * the Finished step.
 */
package com.server.auditor.ssh.client.presenters.connection

import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog

internal suspend fun NewConnectionFlowPresenter.saveHostWithPort(
    port: String,
) {
    val intValue = port.toIntOrNull()
    // Runs only when a host id is held; the session save below runs regardless.
    hostIdHolder.value?.let { hostSettingsUpdater.saveHostWithPort(it, intValue) }
    sessionInteractor.saveHostWithPort(port)
    viewState.setConnectEnabled(true)
    viewState.openFlowAction(NewConnectionFlowDialog.Step.Finished)
}
