package com.server.auditor.ssh.client.ui.sshid.data.enums

/**
 * Where one device of the account stands in the generation of its SSH ID passkeys.
 */
enum class DeviceStatus {
    READY,
    GENERATING,
    GENERATE_SUCCESS_MESSAGE,
    GENERATE_ERROR_MESSAGE,
    RETRY_GENERATION,
    WAITING_FOR_MAIN_DEVICE,
    WAITING_FOR_COMPLETING,
    LOGOUT_IS_IN_PROGRESS,
}
