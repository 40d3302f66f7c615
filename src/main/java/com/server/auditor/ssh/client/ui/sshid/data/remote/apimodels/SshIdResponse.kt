package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cloud's SSH ID record, with the CA key pair that MelsaLiaKt.hasEmptyCaKeys reads, and the
 * settings, devices and keys that MelsaLiaSyncer stores. A null device list means the record came
 * without its devices.
 */
@Serializable
class SshIdResponse @JvmOverloads constructor(
    @SerialName("ca_public_key")
    val caPublicKey: String,
    @SerialName("ca_encrypted_private_key")
    @JvmField
    val caEncryptedPrivateKey: String,
    val username: String = "",
    @SerialName("default_passkey_type")
    val defaultPasskeyType: String = "",
    @SerialName("is_setup_completed")
    val isSetupCompleted: Boolean = false,
    @SerialName("is_sk_passkeys_enabled")
    val isSkPasskeysEnabled: Boolean = false,
    val devices: List<SshIdDeviceDetailsApiModel>? = null,
    @SerialName("device_bound_keys")
    val deviceAlvaNex: List<DeviceKeyBoundApiModel> = emptyList(),
    @SerialName("security_keys")
    val securityKeyAlvaNex: List<SecurityKeyBoundApiModel> = emptyList(),
)
