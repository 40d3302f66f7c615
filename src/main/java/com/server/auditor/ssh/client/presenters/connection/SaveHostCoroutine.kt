/*
 * Saves the entered port to the held host and to the session, then enables connecting and moves
 * the flow to Finished.
 */
package com.server.auditor.ssh.client.presenters.connection

import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog

internal suspend fun NewConnectionFlowPresenter.saveHost(
    port: String,
) {
    // Text that is not a valid Int, such as "22a" or "", becomes null.
    val intValue = port.toIntOrNull()
    hostIdHolder.value?.let { hostSettingsUpdater.saveHost(it, intValue) }
    sessionInteractor.saveHost(port)
    viewState.setConnectEnabled(true)
    viewState.openFlowAction(NewConnectionFlowDialog.Step.Finished)
}
