package com.server.auditor.ssh.client.ui.sessionlogs.data

/**
 * Where the upload of a session log stands on the server; stored by name in session_logs.
 * A name this version does not know reads as UNKNOWN.
 */
enum class SessionLogUploadStatus {
    UNKNOWN,
    CREATED,
}
