package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels

import app.db.model.UserDeviceDbModel
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType

/**
 * A device of the SSH ID as the cloud lists it, stored as a row of ssh_id_devices.
 */
class SshIdDeviceDetailsApiModel(
    val id: Long,
    val deviceType: UserDeviceType,
    val name: String,
    val isEnabled: Boolean,
    val isActive: Boolean,
) {
    fun convertToDbModel(): UserDeviceDbModel = UserDeviceDbModel(0, id, deviceType, name, isEnabled, isActive)
}
