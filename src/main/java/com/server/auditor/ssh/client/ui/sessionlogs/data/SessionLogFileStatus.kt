package com.server.auditor.ssh.client.ui.sessionlogs.data

/**
 * The state of a connection's session log file: none kept, being written, written and waiting
 * for upload, or uploaded.
 */
enum class SessionLogFileStatus {
    NONE,
    WRITING,
    READY_TO_UPLOAD,
    UPLOADED,
}
