package com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels

import androidx.test.core.app.ApplicationProvider
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SSH ID setup's passkeys step: how each generation state moves the device items
 * (handleGenerationState): a failure offers Retry, a retry makes the device generate again, a
 * success shows the passkeys generated and, with no device waiting, all devices ready.
 */
@RunWith(RobolectricTestRunner::class)
class SshIdPasskeysGenerationStateTest {

    @Test
    fun generationStatesMoveTheDeviceItems() = runBlocking {
        val model = MelsaLiaPasskeysGenerationViewModel(ApplicationProvider.getApplicationContext())
        fun statuses() = model.devices.value.map { it.status }
        assertEquals(listOf(DeviceStatus.GENERATING), statuses())

        model.handleGenerationState(StateOfGenerationPasskeys.KEY_GENERATION_RETRY_NEEDED)
        assertEquals(listOf(DeviceStatus.RETRY_GENERATION), statuses())

        model.handleGenerationState(StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS)
        assertEquals(listOf(DeviceStatus.GENERATING), statuses())
        assertEquals(StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS, model.generationState.value)

        model.handleGenerationState(StateOfGenerationPasskeys.KEY_GENERATION_SUCCESS_MESSAGE)
        assertEquals(listOf(DeviceStatus.GENERATE_SUCCESS_MESSAGE), statuses())
        assertEquals(StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY, model.generationState.value)
    }
}
