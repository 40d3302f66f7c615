package com.server.auditor.ssh.client.ui.sessionlogs.data

/**
 * Where the upload of one chunk of a session log stands; stored by name in
 * session_log_upload_chunks.
 */
enum class SessionLogChunkUploadStatus {
    PENDING,
    UPLOADING,
    UPLOADED,
    FAILED,
}
