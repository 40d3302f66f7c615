package com.server.auditor.ssh.client.ui.sshid.data

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType

/**
 * One device of the account with the biometric sensor its biometric passkey is bound to.
 */
data class DeviceBiometricData(
    val id: Long,
    val type: UserDeviceType,
    val name: String,
    val biometricType: BiometricType,
)
