/*
 * Maps each passkey generation state to a view-model reaction: animations on success or retry, and
 * device-item status updates while generating or waiting.
 */
package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys

suspend fun MelsaLiaPasskeysGenerationViewModel.handleGenerationState(passkeys: StateOfGenerationPasskeys) {
    when (passkeys) {
        StateOfGenerationPasskeys.KEY_GENERATION_SUCCESS_MESSAGE -> {
            runAnimationToShowSuccessPasskeyGeneration()
            // Runs only after the success animation call returns, so device checks follow it.
            checkStateOfDevices()
        }
        StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS -> {
            updateStateOfDeviceItems(DeviceStatus.RETRY_GENERATION, DeviceStatus.GENERATING)
        }
        StateOfGenerationPasskeys.KEY_GENERATION_RETRY_NEEDED -> {
            // A retry-needed state only plays the failure animation, and device items keep their
            // current status.
            runAnimationToShowFailedPasskeyGeneration()
        }
        StateOfGenerationPasskeys.WAITING_FOR_OTHER_DEVICES -> {
            updateStateOfDeviceItems(
                DeviceStatus.WAITING_FOR_MAIN_DEVICE,
                DeviceStatus.WAITING_FOR_COMPLETING
            )
        }
        else -> {
            /** Other states need no action here */
        }
    }
}
