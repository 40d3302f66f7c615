package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels

/**
 * A passkey of the SSH ID as the cloud lists it: its public key and the device it is bound to
 * (the device's remote id, as the local device rows store it).
 */
class DeviceKeyBoundApiModel(
    val device: Device,
    val publicKey: String,
) {
    class Device(val id: Long)
}
