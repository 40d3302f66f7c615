package com.server.auditor.ssh.client.ui.sessionlogs.domain

/** The step of a session log file upload that an error report names. */
enum class SessionLogFileUploadingStep {
    Preparation,
    InitiateUploading,
    ChunkUploading,
    CompleteUploading,
}
