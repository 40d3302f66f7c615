package com.server.auditor.ssh.client.ui.sshid.data

/**
 * The biometric prompt that guards a device-bound key; stored by name in remote_device_bound_keys.
 */
enum class BiometricType {
    TOUCHID,
    FACEID,
    WINHELLO,
}
