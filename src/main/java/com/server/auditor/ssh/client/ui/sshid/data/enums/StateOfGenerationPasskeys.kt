package com.server.auditor.ssh.client.ui.sshid.data.enums

/**
 * The stage of the passkey generation screen.
 */
enum class StateOfGenerationPasskeys {
    KEY_GENERATION_IN_PROGRESS,
    KEY_GENERATION_SUCCESS_MESSAGE,
    KEY_GENERATION_RETRY_NEEDED,
    WAITING_FOR_OTHER_DEVICES,
    ALL_DEVICES_ARE_READY,
}
