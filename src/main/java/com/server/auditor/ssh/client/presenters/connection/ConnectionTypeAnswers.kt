package com.server.auditor.ssh.client.presenters.connection

import app.host.HostSettingsUpdater
import app.host.InfoPromptHandler
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog

// The connection type answers under the names the flow's coroutines (SaveHostCoroutine,
// SaveHostWithPortCoroutine, SaveMoshSessionCoroutine) call: SSH, Telnet and Mosh; and the
// dialog's calls of ShowThreeFieldDialogCoroutine.

internal suspend fun HostSettingsUpdater.saveHost(hostId: Long, port: Int?) = updateHostSshPort(hostId, port)

internal suspend fun HostSettingsUpdater.saveHostWithPort(hostId: Long, port: Int?) = updateHostTelnetPort(hostId, port)

internal suspend fun HostSettingsUpdater.saveMoshSession(hostId: Long, port: Int?, moshServerCommand: String) =
    updateHostMoshConfig(hostId, port, moshServerCommand)

internal fun InfoPromptHandler.saveHost(port: String) = setConnectionTypeIfConnectionTypePrompt(port)

internal fun InfoPromptHandler.saveHostWithPort(port: String) = setTelnetTypeIfConnectionTypePrompt(port)

internal fun InfoPromptHandler.saveMoshSession(port: String, moshCommand: String) =
    setMoshTypeIfConnectionTypePrompt(port, moshCommand)

/** While an answer is sent the step's input is disabled; enabled again once it is. */
internal fun NewConnectionFlowDialog.setConnectEnabled(enabled: Boolean) = setStepState(!enabled, !enabled, !enabled)

internal fun NewConnectionFlowDialog.openFlowAction(step: NewConnectionFlowDialog.Step) = showStep(step)

/** A step that waits for the user: the progress stops and the input is enabled; [openFlowAction] shows the step's view. */
internal fun NewConnectionFlowDialog.showConnectionFlow(step: NewConnectionFlowDialog.Step) = setStepState(false, false, false)
