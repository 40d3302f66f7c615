package com.server.auditor.ssh.client.ui.sshid.data

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus

/**
 * One device of the account in the list of devices and their passkey status.
 */
data class DeviceStatusData(
    val type: UserDeviceType,
    val name: String,
    val status: DeviceStatus,
    val deviceId: Long,
)
