/*
 * Saves the mosh port and start-up command for the held host and the session, then enables
 * connecting and finishes the flow.
 */
package com.server.auditor.ssh.client.presenters.connection

import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog

internal suspend fun NewConnectionFlowPresenter.saveMoshSession(
    port: String,
    startUpCommand: String,
) {
    val intPort = port.toIntOrNull()
    // An empty command falls back to the default, but only the host settings get it; the session
    // receives the raw, possibly empty, text.
    val intCommand = startUpCommand.takeIf { it.isNotEmpty() } ?: "mosh-server new -s -l LANG=en_US.UTF-8"
    hostIdHolder.value?.let { hostSettingsUpdater.saveMoshSession(it, intPort, intCommand) }
    sessionInteractor.saveMoshSession(port, startUpCommand)
    viewState.setConnectEnabled(true)
    viewState.openFlowAction(NewConnectionFlowDialog.Step.Finished)
}
