package com.server.auditor.ssh.client.ui.sessionlogs.data

/**
 * The kind of session a log records.
 */
enum class SessionLogProtocol {
    SSH,
    TELNET,
    MOSH,
    LOCAL_TERMINAL,
    SERIAL,
    QUICK_CONNECTION,
}
