package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels

import app.db.model.UserDeviceDbModel
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A device of the SSH ID as the cloud lists it, stored as a row of ssh_id_devices.
 */
@Serializable
class SshIdDeviceDetailsApiModel(
    val id: Long,
    @SerialName("device_type")
    val deviceType: UserDeviceType,
    val name: String,
    @SerialName("is_enabled")
    val isEnabled: Boolean,
    @SerialName("is_active")
    val isActive: Boolean,
) {
    fun convertToDbModel(): UserDeviceDbModel = UserDeviceDbModel(0, id, deviceType, name, isEnabled, isActive)
}
