package com.server.auditor.ssh.client.synchronization.api.models

/**
 * The kind of device a user's session or SSH ID key lives on; stored by name in ssh_id_devices.
 */
enum class UserDeviceType {
    IPHONE,
    GOOGLE,
    CHROME,
    DESKTOP,
    AMAZON,
    ACCOUNT_MANAGEMENT,
    FIDO,
    UNKNOWN,
}
