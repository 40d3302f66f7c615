package com.server.auditor.ssh.client.ui.sshid.domain

/**
 * The steps of clearing the local SSH ID data, in the order they run.
 */
enum class ClearingStep {
    RESET_MELSALIA_MODE,
    CLEAR_TABLES,
}
