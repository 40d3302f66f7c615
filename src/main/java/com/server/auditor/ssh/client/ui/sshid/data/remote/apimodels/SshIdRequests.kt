package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The SSH ID's new CA key pair, its private key encrypted, as the CA regeneration sends it. */
@Serializable
class SshIdCaRequest(
    @SerialName("ca_public_key")
    val caPublicKey: String,
    @SerialName("ca_encrypted_private_key")
    val caEncryptedPrivateKey: String,
)

/** This device's passkeys as the upload sends them: the device's name and kind and each public key. */
@Serializable
class SshIdDeviceKeysRequest(
    @SerialName("device_name")
    val deviceName: String,
    @SerialName("device_type")
    val deviceType: UserDeviceType,
    @SerialName("public_keys")
    val publicKeys: List<String>,
)
