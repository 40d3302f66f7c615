package com.server.auditor.ssh.client.ui.sessionlogs.domain

/** A session log file could not be uploaded; the message is the cause. */
class SessionLogFileUploadException(message: String) : Exception(message)
