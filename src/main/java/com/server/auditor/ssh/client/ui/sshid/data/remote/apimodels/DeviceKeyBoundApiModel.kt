package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels

import app.db.model.RemoteDeviceBoundKeyDbModel
import com.server.auditor.ssh.client.ui.sshid.data.BiometricType
import keytype.KeyTypeChecker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A passkey of the SSH ID as the cloud lists it: its public key and the device it is bound to
 * (the device's remote id, as the local device rows store it), the biometric prompt that guards
 * it on that device, if any, and when it was made.
 */
@Serializable
class DeviceKeyBoundApiModel(
    val device: Device,
    @SerialName("public_key")
    val publicKey: String,
    @SerialName("biometric_type")
    val biometricType: BiometricType? = null,
    @SerialName("created_at")
    val createdAt: String = "",
) {
    @Serializable
    class Device(val id: Long)

    fun convertToRemoteDbModel(keyTypeChecker: KeyTypeChecker): RemoteDeviceBoundKeyDbModel =
        RemoteDeviceBoundKeyDbModel(0, device.id, publicKey, biometricType, keyTypeChecker.getKeyType(publicKey), createdAt)
}
